/*
 * Matches an entity definition property whose type is the expected Property.PropertyType. Jackson
 * fills that type from the "expectedType" JSON field, and the check compares enum constants by
 * identity.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.discovery.EntityDefinitionProperty;
import com.elnero.tx3.java.api.execution.Property;

public class EntityDiscoveryPropertyTypeMatches extends DiscoveryInputConstraint<EntityDefinitionProperty> {
    private final Property.PropertyType expectedType;

    @JsonCreator
    public EntityDiscoveryPropertyTypeMatches(@JsonProperty("expectedType") Property.PropertyType expectedType) {
        this.expectedType = expectedType;
    }

    @Override
    public boolean evaluate(EntityDefinitionProperty property) {
        // If the expected type is null, only properties whose type is also null match.
        return property.getType() == expectedType;
    }

    public Property.PropertyType getExpectedType() {
        return expectedType;
    }
}
