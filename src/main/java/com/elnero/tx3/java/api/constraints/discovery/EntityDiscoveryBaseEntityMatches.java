/*
 * Checks whether an entity definition lists a given base entity type among its base entities.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.discovery.EntityDefinition;

import java.util.List;

public class EntityDiscoveryBaseEntityMatches extends DiscoveryInputConstraint<EntityDefinition> {
    private final String baseEntityType;

    @JsonCreator
    public EntityDiscoveryBaseEntityMatches(@JsonProperty("baseEntityType") String baseEntityType) {
        this.baseEntityType = baseEntityType;
    }

    @Override
    public boolean evaluate(EntityDefinition entityDefinition) {
        List<String> baseEntities = entityDefinition.getBaseEntities();
        // A null list yields false instead of throwing. contains uses equals, so case must match
        // exactly, unlike the category, type and property checks, which ignore case.
        return baseEntities != null && baseEntities.contains(baseEntityType);
    }

    public String getBaseEntityType() {
        return baseEntityType;
    }
}
