/*
 * Carries the counts and startup time reported by a status endpoint, bound from JSON by the
 * annotated constructor with unknown keys ignored. Every field is a final primitive, so the object
 * is fixed once built, and equals, hashCode and toString cover all seven fields.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Container to hold the details of the response returned by a status
 * endpoint.
 *
 * See the following for details on the format:
 * <pre>
 *     {
 *    "entityCount" : 0,
 *    "entityCategoryCount" : 0,
 *    "iconCount" : 0,
 *    "startupTime" : 161.01,
 *    "transformSetCount" : 0,
 *    "v2TransformCount" : 0,
 *    "v3TransformCount" : 0
 * }
 * </pre>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class V3StatusResponse {

    /**
     * Read as a JSON number, so 161.01 is kept as is, and an integer such as 161 also binds,
     * becoming 161.0.
     */
    private final double startupTime;
    private final int v2TransformCount;
    private final int v3TransformCount;
    private final int entityCount;
    private final int entityCategoryCount;
    private final int transformSetCount;
    private final int iconCount;

    /**
     * Every key is optional: a missing count binds to 0 and a missing startupTime to 0.0. So {}
     * yields a response with every value zero, which cannot be told apart from a response that
     * reported zeros.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3StatusResponse(@JsonProperty("startupTime") double startupTime,
                            @JsonProperty("v2TransformCount") int v2TransformCount,
                            @JsonProperty("v3TransformCount") int v3TransformCount,
                            @JsonProperty("entityCount") int entityCount,
                            @JsonProperty("entityCategoryCount") int entityCategoryCount,
                            @JsonProperty("transformSetCount") int transformSetCount,
                            @JsonProperty("iconCount") int iconCount) {
        this.startupTime = startupTime;
        this.v2TransformCount = v2TransformCount;
        this.v3TransformCount = v3TransformCount;
        this.entityCount = entityCount;
        this.entityCategoryCount = entityCategoryCount;
        this.transformSetCount = transformSetCount;
        this.iconCount = iconCount;
    }

    public double getStartupTime() {
        return startupTime;
    }

    public int getV2TransformCount() {
        return v2TransformCount;
    }

    public int getV3TransformCount() {
        return v3TransformCount;
    }

    public int getEntityCount() {
        return entityCount;
    }

    public int getEntityCategoryCount() {
        return entityCategoryCount;
    }

    public int getTransformSetCount() {
        return transformSetCount;
    }

    public int getIconCount() {
        return iconCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V3StatusResponse that = (V3StatusResponse) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with hashCode, which hashes the boxed Double.
        return Double.compare(that.startupTime, startupTime) == 0 &&
                v2TransformCount == that.v2TransformCount &&
                v3TransformCount == that.v3TransformCount &&
                entityCount == that.entityCount &&
                entityCategoryCount == that.entityCategoryCount &&
                transformSetCount == that.transformSetCount &&
                iconCount == that.iconCount;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive, so the result depends on Double.hashCode of
        // startupTime and Integer.hashCode of each count, in the listed order.
        return Objects.hash(startupTime, v2TransformCount, v3TransformCount, entityCount, entityCategoryCount, transformSetCount, iconCount);
    }

    /**
     * Lists the fields in declaration order, which differs from the key order of the sample JSON
     * above.
     */
    @Override
    public String toString() {
        return "V3StatusResponse{" +
                "startupTime=" + startupTime +
                ", v2TransformCount=" + v2TransformCount +
                ", v3TransformCount=" + v3TransformCount +
                ", entityCount=" + entityCount +
                ", entityCategoryCount=" + entityCategoryCount +
                ", transformSetCount=" + transformSetCount +
                ", iconCount=" + iconCount +
                '}';
    }
}
