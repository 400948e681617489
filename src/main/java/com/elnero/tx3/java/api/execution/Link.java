package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * Represents a link between two entities.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Link {
    private final String id;
    private final String sourceId;
    private final String targetId;
    private final List<Property> properties;


    /**
     * Only "id" is required, so Jackson rejects a link without one. The source and target ids may
     * be missing and then arrive as null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Link(@JsonProperty(value = "id", required = true)
                final String id,
                @JsonProperty("sourceId")
                final String sourceId,
                @JsonProperty("targetId")
                final String targetId,
                @JsonProperty("properties")
                final List<Property> properties) {
        this.id = id;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.properties = properties;

    }

    /**
     * Returns the ID string of the link.
     *
     * @return id the ID string.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the source entity ID string.
     *
     * @return sourceId the ID string.
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Returns the target entity ID string.
     *
     * @return targetId the ID string.
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * Returns the list of properties for the link.
     *
     * @see Property
     * @return properties the list of link properties.
     */
    public List<Property> getProperties() {
        return properties;
    }

    /**
     * Link styles.
     */
    public enum LinkStyle {
        /**
         * Solid line.
         */
        @JsonEnumDefaultValue
        SOLID(0),
        /**
         * Dashed line.
         */
        DASHED(1),
        /**
         * Dotted line.
         */
        DOTTED(2),
        /**
         * Dash-dotted line.
         */
        DASHED_DOTTED(3);

        /**
         * Internal numeric code, separate from the ordinal. Jackson writes the constant name,
         * because nothing here maps the enum to this code.
         */
        private final int styleCode;

        LinkStyle(int styleCode) {
            this.styleCode = styleCode;
        }

        /**
         * Returns the internal style code.
         *
         * @return styleCode the code for the style.
         */
        public int getStyleCode() {
            return styleCode;
        }

        /**
         * Returns the link style for the internal style code.
         *
         * @param styleCode the internal style code.
         * @return style the corresponding link style.
         */
        public static LinkStyle get(int styleCode) {
            // Falls back to SOLID for any unmatched code, so get(9) returns SOLID. This differs
            // from Bookmark.fromCode, which throws on an unknown code.
            for (LinkStyle style : LinkStyle.values()) {
                if (style.getStyleCode() == styleCode) {
                    return style;
                }
            }
            return SOLID;
        }
    }

    /**
     * Compares all four fields. The property lists compare in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Link link = (Link) o;
        return Objects.equals(id, link.id) &&
                Objects.equals(sourceId, link.sourceId) &&
                Objects.equals(targetId, link.targetId) &&
                Objects.equals(properties, link.properties);
    }

    /**
     * Hashes the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, sourceId, targetId, properties);
    }
}
