/*
 * Tests whether an entity definition declares a property with the given name, comparing names
 * ignoring case.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.discovery.EntityDefinition;

public class PropertyDiscoveryExists extends DiscoveryInputConstraint<EntityDefinition> {
    private final String propertyName;

    @JsonCreator
    public PropertyDiscoveryExists(@JsonProperty("propertyName") String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public boolean evaluate(EntityDefinition entityDefinition) {
        // anyMatch stops at the first matching field and gives false for an empty field list; the
        // properties object, its field list and each name must be non-null.
        return entityDefinition.getProperties().getFields().stream()
                .anyMatch(property -> property.getName().equalsIgnoreCase(propertyName));
    }

    public String getPropertyName() {
        return propertyName;
    }
}
