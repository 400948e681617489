/*
 * Describes one setting a transform accepts, read from a JSON object in which every key is
 * optional and unknown keys are ignored. Jackson builds it through the annotated constructor, and
 * equals, hashCode and toString cover all eight fields.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformSetting {

    private final String displayName;
    private final String type;
    private final String name;
    private final boolean optional;
    private final boolean popup;
    private final boolean isGlobal;
    private final boolean auth;
    /**
     * Bound without a declared type, so Jackson supplies whatever the JSON holds: a String, a
     * boxed number or Boolean, a Map for an object, a List for an array, or null. equals compares
     * these boxed values, so an Integer 5 and a Long 5 are unequal.
     */
    private final Object defaultValue;

    /**
     * Absent boolean keys bind to false, and absent string keys or defaultValue bind to null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformSetting(@JsonProperty("displayName") String displayName,
                            @JsonProperty("type") String type,
                            @JsonProperty("name") String name,
                            @JsonProperty("optional") boolean optional,
                            @JsonProperty("popup") boolean popup,
                            @JsonProperty("isGlobal") boolean isGlobal,
                            @JsonProperty("auth") boolean auth,
                            @JsonProperty("defaultValue") Object defaultValue) {
        this.displayName = displayName;
        this.type = type;
        this.name = name;
        this.optional = optional;
        this.popup = popup;
        this.isGlobal = isGlobal;
        this.auth = auth;
        this.defaultValue = defaultValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isOptional() {
        return optional;
    }

    public boolean isPopup() {
        return popup;
    }

    /**
     * Without this annotation Jackson would derive the property name "global" from the is-prefixed
     * getter. The annotation keeps the written key the same as the "isGlobal" key the constructor
     * reads.
     */
    @JsonProperty("isGlobal")
    public boolean isGlobal() {
        return isGlobal;
    }

    public boolean isAuth() {
        return auth;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransformSetting that = (TransformSetting) o;
        return optional == that.optional &&
                popup == that.popup &&
                isGlobal == that.isGlobal &&
                auth == that.auth &&
                Objects.equals(displayName, that.displayName) &&
                Objects.equals(type, that.type) &&
                Objects.equals(name, that.name) &&
                Objects.equals(defaultValue, that.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, type, name, optional, popup, isGlobal, auth, defaultValue);
    }

    /**
     * The display name is printed under the label "display", and defaultValue is wrapped in single
     * quotes whatever its type.
     */
    @Override
    public String toString() {
        return "TransformSetting{" +
                "display='" + displayName + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", optional=" + optional +
                ", popup=" + popup +
                ", isGlobal=" + isGlobal +
                ", auth=" + auth +
                ", defaultValue='" + defaultValue + '\'' +
                '}';
    }


}
