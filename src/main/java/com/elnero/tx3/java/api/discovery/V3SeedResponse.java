/*
 * Wraps the list of transform applications returned by a seed discovery request. The list is read
 * from the capitalised "TransformApplications" key, and other keys are ignored.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The response for a seed discovery request
 *
 * The JSON format is as follows:
 * <code>
 *    {
 *      "TransformApplications" : [ ... ],
 *    }
 * </code>
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class V3SeedResponse {

    private final List<V3TransformApplication> transformApplications;

    /**
     * No default is substituted: if the key is absent the list is null, unlike the empty lists
     * that V3Transforms creates.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3SeedResponse(@JsonProperty("TransformApplications") List<V3TransformApplication> transformApplications) {
        this.transformApplications = transformApplications;
    }

    public List<V3TransformApplication> getTransformApplications() {
        return transformApplications;
    }
}
