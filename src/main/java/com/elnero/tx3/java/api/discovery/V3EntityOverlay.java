/*
 * Describes an overlay drawn on an entity: which property feeds it, where on the entity it sits,
 * and whether it shows text, an image or a color. All three JSON keys are required, and the nested
 * enums convert the position by constant name and the type through lowercase strings.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

public class V3EntityOverlay {

    private final String propertyName;
    private final OverlayPosition position;
    private final OverlayType type;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3EntityOverlay(@JsonProperty(value = "propertyName", required = true) String propertyName,
                           @JsonProperty(value = "position", required = true) OverlayPosition position,
                           @JsonProperty(value = "type", required = true) OverlayType type) {
        this.propertyName = propertyName;
        this.position = position;
        this.type = type;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public OverlayPosition getPosition() {
        return position;
    }

    public OverlayType getType() {
        return type;
    }

    /**
     * Positions bind by constant name, so "NW" matches but "nw" does not unless the mapper accepts
     * case-insensitive enums. N is the fallback for unknown names when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    public enum OverlayPosition {
        @JsonEnumDefaultValue
        N,
        S,
        SW,
        W,
        NW,
        C,
    }

    public enum OverlayType {
        @JsonEnumDefaultValue
        TEXT("text"),
        IMAGE("image"),
        COLOR("color");

        private final String type;

        OverlayType(String type) {
            this.type = type;
        }

        /**
         * Serializes each constant as its lowercase string, the same form that fromType reads
         * back.
         */
        @JsonValue
        public String getType() {
            return type;
        }

        /**
         * The "colour" check ignores case, but the loop matches the stored strings exactly. For
         * example, "Colour" gives COLOR and "image" gives IMAGE, while "Image" or "TEXT" reach the
         * exception.
         */
        @JsonCreator
        public static OverlayType fromType(String type) {
            // The spelling "colour" is accepted as well
            if (type.equalsIgnoreCase("colour")) {
                return OverlayType.COLOR;
            }
            for (OverlayType overlayType: OverlayType.values()) {
                if (Objects.equals(overlayType.getType(), type)) {
                    return overlayType;
                }
            }
            throw new IllegalArgumentException("Invalid value for overlay type: " + type);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V3EntityOverlay that = (V3EntityOverlay) o;
        return Objects.equals(propertyName, that.propertyName) &&
                position == that.position &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertyName, position, type);
    }
}
