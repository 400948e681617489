/*
 * Binds a JSON object with a required "name" and "transforms" array and an optional "description"
 * into a holder for a named group of transform names, with value equality over all three fields.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformSetDefinition {

    private final String name;
    private final String description;
    private final String[] transforms;

    /**
     * Jackson fails deserialization when "name" or "transforms" is absent, while a missing
     * "description" arrives as null. The array is stored by reference, and getTransforms returns
     * that same array.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformSetDefinition(@JsonProperty(value = "name", required = true) String name, @JsonProperty(value = "transforms", required = true) String[] transforms, @JsonProperty("description") String description) {
        this.name = name;
        this.description = description;
        this.transforms = transforms;
    }

    public String getName() {
        return name;
    }

    public String[] getTransforms() {
        return transforms;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransformSetDefinition)) return false;
        TransformSetDefinition set = (TransformSetDefinition) o;
        return Objects.equals(name, set.name) &&
                Objects.equals(description, set.description) &&
                Arrays.equals(transforms, set.transforms);
    }

    /**
     * Arrays.hashCode hashes the array contents, matching Arrays.equals in equals, so two sets
     * with equal name, description and transform names share a hash.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(name, description);
        result = 31 * result + Arrays.hashCode(transforms);
        return result;
    }

    /**
     * Only the name is printed, so two unequal sets with the same name print the same string.
     */
    @Override
    public String toString() {
        return "TransformSetDefinition{" +
                "name='" + name + '\'' +
                '}';
    }
}
