/*
 * Matches an entity definition whose category equals the expected one ignoring case, so "Person"
 * matches "person".
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.discovery.EntityDefinition;

public class EntityDiscoveryCategoryMatches extends DiscoveryInputConstraint<EntityDefinition> {
    private final String expectedCategory;

    @JsonCreator
    public EntityDiscoveryCategoryMatches(@JsonProperty("expectedCategory") String expectedCategory) {
        this.expectedCategory = expectedCategory;
    }

    @Override
    public boolean evaluate(EntityDefinition entityDefinition) {
        // A null expected category gives false, while a definition whose category is null throws
        // NullPointerException on this call.
        return entityDefinition.getCategory().equalsIgnoreCase(expectedCategory);
    }

    public String getExpectedCategory() {
        return expectedCategory;
    }
}
