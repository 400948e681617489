/*
 * Holds one field that an entity definition declares: its name and its Property.PropertyType, read
 * through the annotated constructor. Other keys, such as a field's displayName in the payload
 * test, are dropped because unknown keys are ignored. Equality and hash code cover both values, so
 * tests can compare a field list read from JSON with a list built from this constructor.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.execution.Property;

import java.util.Objects;

/**
 * One property field declared by an entity definition. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityDefinitionProperty {

    private final String name;
    private final Property.PropertyType type;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public EntityDefinitionProperty(@JsonProperty("name") String name,
                                    @JsonProperty("type") Property.PropertyType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Property.PropertyType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EntityDefinitionProperty that = (EntityDefinitionProperty) o;
        // The enum type is compared with ==, which also holds when both types are null.
        return Objects.equals(name, that.name) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return "EntityDefinitionProperty{" + "name='" + name + '\'' + ", type=" + type + '}';
    }
}
