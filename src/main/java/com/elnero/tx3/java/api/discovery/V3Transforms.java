/*
 * Holds the transform definitions and OAuth authenticators returned by transform discovery. They
 * are read from the "transforms" and "oauth" keys, and other keys are ignored.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Response class for transform discovery.
 *
 * See here for the format:
 * <code><pre>
 *     {
 *       "transforms" : [ ... ],
 *       "oauth" : [ ... ]
 *     }
 * </pre></code>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class V3Transforms {

    private final List<TransformDefinition> transforms;
    private final List<V3OAuthAuthenticatorInfo> oauth;

    /**
     * An absent or null key is replaced by a new empty ArrayList, so neither getter returns null.
     * For example, {} gives two empty lists, and equals treats that object as equal to one built
     * from any two empty lists.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3Transforms(@JsonProperty("transforms") List<TransformDefinition> transforms, @JsonProperty("oauth") List<V3OAuthAuthenticatorInfo> oauth) {
        if (transforms == null) {
            this.transforms = new ArrayList<>();
        } else {
            this.transforms = transforms;
        }
        if (oauth == null) {
            this.oauth = new ArrayList<>();
        } else {
            this.oauth = oauth;
        }
    }

    public List<TransformDefinition> getTransforms() {
        return transforms;
    }

    public List<V3OAuthAuthenticatorInfo> getOauth() {
        return oauth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V3Transforms response = (V3Transforms) o;
        return Objects.equals(transforms, response.transforms) &&
                Objects.equals(oauth, response.oauth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transforms, oauth);
    }

    /**
     * Prints under the label "TransformsDiscoveryResponse". The oauth entries appear in the
     * multi-line format of V3OAuthAuthenticatorInfo, with the app secret masked.
     */
    @Override
    public String toString() {
        return "TransformsDiscoveryResponse{" +
                "transforms=" + transforms +
                ", oauth=" + oauth +
                '}';
    }
}
