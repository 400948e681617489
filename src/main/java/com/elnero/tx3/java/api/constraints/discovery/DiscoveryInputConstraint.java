/*
 * Base for discovery checks that answer true or false for one input value. Jackson picks the
 * subclass by name from the JSON "type" property; the composite is not listed here and needs the
 * registry to be read.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = EntityDiscoveryTypeMatches.class, name = "entity_discovery_type_matches"),
    @JsonSubTypes.Type(value = EntityDiscoveryCategoryMatches.class, name = "entity_discovery_category_matches"),
    @JsonSubTypes.Type(value = EntityDiscoveryBaseEntityMatches.class, name = "entity_discovery_base_entity_matches"),
    @JsonSubTypes.Type(value = PropertyDiscoveryExists.class, name = "property_discovery_exists")
})
public abstract class DiscoveryInputConstraint<T> {
    public abstract boolean evaluate(T inputValue);
}
