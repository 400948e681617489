/*
 * Registers each discovery constraint class with a Jackson ObjectMapper under a type name, so
 * polymorphic reading can resolve it. It must run on the mapper before deserializing, because it
 * adds the composite name, which the base class annotation does not list.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.NamedType;

public class DiscoveryConstraintRegistry {
    public static void registerConstraints(ObjectMapper objectMapper) {
        objectMapper.registerSubtypes(
            new NamedType(CompositeDiscoveryConstraint.class, "composite_discovery"),
            new NamedType(EntityDiscoveryTypeMatches.class, "entity_discovery_type_matches"),
            new NamedType(EntityDiscoveryCategoryMatches.class, "entity_discovery_category_matches"),
            new NamedType(EntityDiscoveryBaseEntityMatches.class, "entity_discovery_base_entity_matches"),
            new NamedType(PropertyDiscoveryExists.class, "property_discovery_exists")
        );
    }
}
