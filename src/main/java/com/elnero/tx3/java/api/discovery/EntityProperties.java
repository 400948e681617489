/*
 * Wraps the list of declared fields found under the "fields" key. Equality defers to the list, so
 * two instances are equal only when they hold equal fields in the same order.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * The "properties" object of an entity definition: the property fields it declares. Unknown keys
 * are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityProperties {

    private final List<EntityDefinitionProperty> fields;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public EntityProperties(@JsonProperty("fields") List<EntityDefinitionProperty> fields) {
        // The list is stored as passed in. A JSON object with no "fields" key leaves it null, and
        // a caller that streams getFields() would then throw NullPointerException.
        this.fields = fields;
    }

    public List<EntityDefinitionProperty> getFields() {
        return fields;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EntityProperties that = (EntityProperties) o;
        return Objects.equals(fields, that.fields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fields);
    }

    @Override
    public String toString() {
        return "EntityProperties{" + "fields=" + fields + '}';
    }
}
