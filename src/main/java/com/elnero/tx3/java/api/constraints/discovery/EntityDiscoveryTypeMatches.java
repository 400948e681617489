/*
 * Matches an entity definition whose id equals the expected type ignoring case, so the id is
 * treated as the entity type name.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.discovery.EntityDefinition;

public class EntityDiscoveryTypeMatches extends DiscoveryInputConstraint<EntityDefinition> {
    private final String expectedType;

    @JsonCreator
    public EntityDiscoveryTypeMatches(@JsonProperty("expectedType") String expectedType) {
        this.expectedType = expectedType;
    }

    @Override
    public boolean evaluate(EntityDefinition entityDefinition) {
        // A definition with a null id throws NullPointerException here; a null expected type gives
        // false.
        return entityDefinition.getId().equalsIgnoreCase(expectedType);
    }

    public String getExpectedType() {
        return expectedType;
    }
}
