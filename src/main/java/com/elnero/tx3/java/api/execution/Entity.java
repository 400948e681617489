package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.elnero.tx3.java.api.discovery.DisplayField;
import com.elnero.tx3.java.api.discovery.V3EntityOverlay;

import java.util.List;
import java.util.Objects;

/**
 * Represents a graph entity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Entity {
    private final String id;
    private final String valueRef;
    private final String iconUrl;
    private final Integer weight;
    private final List<Property> properties;
    private final List<DisplayField> displayInformation;
    private final String type;
    private final Bookmark bookmark;
    private final List<String> baseEntities;
    private final List<V3EntityOverlay> overlays;
    private final String note;

    /**
     * Jackson binds the JSON fields to these parameters by name. No parameter is required, so any
     * field missing from the payload arrives as null. Unknown fields are ignored because of the
     * class annotation.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Entity(
            @JsonProperty("id")
            final String id,
            @JsonProperty("valueRef")
            final String valueRef,
            @JsonProperty("iconUrl")
            final String iconUrl,
            @JsonProperty("weight")
            final Integer weight,
            @JsonProperty("properties")
            final List<Property> properties,
            @JsonProperty("displayInformation")
            final List<DisplayField> displayInformation,
            @JsonProperty("type")
            final String type,
            @JsonProperty("bookmark")
            final Bookmark bookmark,
            @JsonProperty("baseEntities")
            final List<String> baseEntities,
            @JsonProperty("overlays")
            final List<V3EntityOverlay> overlays,
            @JsonProperty("note")
            final String note
    ) {
        // The lists are stored as the same references that were passed in. Later changes to those
        // lists by the caller show through this entity's getters, equals and hashCode.
        this.id = id;
        this.valueRef = valueRef;
        this.iconUrl = iconUrl;
        this.weight = weight;
        this.properties = properties;
        this.displayInformation = displayInformation;
        this.type = type;
        this.bookmark = bookmark;
        this.baseEntities = baseEntities;
        this.overlays = overlays;
        this.note = note;
    }

    /**
     * Returns the ID string of the entity.
     *
     * @return id the ID string.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the reference string of the entity value.
     *
     * @return valueRef
     */
    public String getValueRef() {
        return valueRef;
    }

    /**
     * Returns the string resource URL for custom entity icons.
     *
     * @return iconUrl the custom url string.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns the weight of the entity.
     *
     * @return weight the numeric weight.
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * Returns the list of property details for the entity.
     *
     * @see Property
     * @return properties the list of properties.
     */
    public List<Property> getProperties() {
        return properties;
    }

    /**
     * Returns the list of display fields for the entity.
     *
     * @see DisplayField
     * @return displayInformation the list of display information.
     */
    public List<DisplayField> getDisplayInformation() {
        return displayInformation;
    }

    /**
     * Returns the fully-qualified type name of the entity type.
     *
     * @return type the entity type name.
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the entity bookmark status.
     *
     * @return bookmark the bookmark value.
     */
    public Bookmark getBookmark() {
        return bookmark;
    }

    /**
     * Returns the list of entity types that this entity inherits from.
     *
     * @return the base entities.
     */
    public List<String> getBaseEntities() {
        return baseEntities;
    }

    /**
     * Returns the list of entity overlays.
     *
     * @return the overlays.
     */
    public List<V3EntityOverlay> getOverlays() {
        return overlays;
    }

    /**
     * Returns the note for the entity.
     *
     * @return the note.
     */
    public String getNote() {
        return note;
    }

    /**
     * Compares all eleven fields. List fields compare element by element in order, so the same
     * properties in a different order make two entities unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Entity entity = (Entity) o;
        return Objects.equals(id, entity.id) &&
                Objects.equals(valueRef, entity.valueRef) &&
                Objects.equals(iconUrl, entity.iconUrl) &&
                Objects.equals(weight, entity.weight) &&
                Objects.equals(properties, entity.properties) &&
                Objects.equals(displayInformation, entity.displayInformation) &&
                Objects.equals(type, entity.type) &&
                Objects.equals(bookmark, entity.bookmark) &&
                Objects.equals(baseEntities, entity.baseEntities) &&
                Objects.equals(overlays, entity.overlays) &&
                Objects.equals(note, entity.note);
    }

    /**
     * Hashes the same fields that equals compares. A field added to one of them must be added to
     * the other as well.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, valueRef, iconUrl, weight, properties, displayInformation, type, bookmark, baseEntities, overlays, note);
    }

    /**
     * Bookmark colors.
     */
    public enum Bookmark {
        /**
         * These codes are the wire values, not the ordinals. NONE is -1 and the colors run from 0
         * to 4.
         */
        NONE(-1),
        BLUE(0),
        GREEN(1),
        YELLOW(2),
        PURPLE(3),
        RED(4);

        private final Integer code;

        Bookmark(Integer code) {
            this.code = code;
        }

        /**
         * Serializes a bookmark as its integer code, so RED is written as 4 and not as "RED".
         */
        @JsonValue
        public Integer getCode() {
            return code;
        }

        /**
         * Reads a bookmark back from its integer code. A JSON null gives a null bookmark. An
         * unlisted code, such as 7, throws, so the whole entity fails to parse instead of falling
         * back to a default.
         */
        @JsonCreator
        public static Bookmark fromCode(final Integer code) {
            if (code == null) return null;

            // A linear scan is enough here because there are only six constants.
            for (Bookmark bookmark : values()) {
                if (Objects.equals(bookmark.getCode(), code)) {
                    return bookmark;
                }
            }

            throw new IllegalArgumentException("Invalid value for Bookmark: " + code);
        }
    }
}
