/*
 * Registers every execution constraint class with a Jackson ObjectMapper under the type names used
 * in JSON, so that a tree of constraints can be read into the right subclasses. It registers 38
 * names for 24 classes: one composite, five graph, five entity, three link and the property
 * checks. Several names share one class: five property value names (contains, starts with, ends
 * with, equals, equals ignore case) all build PropertyValueMatches, while the six property name
 * variants and the six display name variants build PropertyNameMatches and
 * PropertyDisplayNameMatches.
 */
package com.elnero.tx3.java.api.constraints.execution;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.elnero.tx3.java.api.constraints.execution.entity.BaseEntitySatisfies;
import com.elnero.tx3.java.api.constraints.execution.entity.EntitySatisfiesAll;
import com.elnero.tx3.java.api.constraints.execution.entity.EntitySatisfiesAny;
import com.elnero.tx3.java.api.constraints.execution.entity.EntitySatisfiesNone;
import com.elnero.tx3.java.api.constraints.execution.entity.EntityTypeConstraint;
import com.elnero.tx3.java.api.constraints.execution.graph.GraphHasEntitySatisfying;
import com.elnero.tx3.java.api.constraints.execution.graph.GraphHasLinkSatisfying;
import com.elnero.tx3.java.api.constraints.execution.graph.GraphSatisfiesAll;
import com.elnero.tx3.java.api.constraints.execution.graph.GraphSatisfiesAny;
import com.elnero.tx3.java.api.constraints.execution.graph.GraphSatisfiesNone;
import com.elnero.tx3.java.api.constraints.execution.link.LinkSatisfiesAll;
import com.elnero.tx3.java.api.constraints.execution.link.LinkSatisfiesAny;
import com.elnero.tx3.java.api.constraints.execution.link.LinkSatisfiesNone;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyDisplayNameMatches;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyExists;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyNameMatches;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesAll;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesAny;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesNone;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyTypeConstraint;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyValueMatches;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyValueMatchesRegex;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyValueStartWith;

/**
 * Holds no state; its only member is the static registration method.
 */
public class ConstraintRegistry {
        /**
         * Changes the given mapper in place and returns nothing, so registration must be done on
         * the same mapper that later reads constraints, and before it reads them.
         */
        public static void registerConstraints(ObjectMapper objectMapper) {
                // Order within the call carries no meaning. Some names differ from their class
                // names: "property_type_equals" builds PropertyTypeConstraint,
                // "property_value_string_match" builds PropertyValueStartWith, and
                // "property_value_matches_regex" has its own class, PropertyValueMatchesRegex.
                // Adding a constraint class means adding its NamedType here, or its JSON name
                // cannot be resolved to it through this registration.
                objectMapper.registerSubtypes(
                                new NamedType(CompositeInputConstraint.class, "composite"),
                                new NamedType(GraphSatisfiesAll.class, "graph_satisfies_all"),
                                new NamedType(GraphSatisfiesAny.class, "graph_satisfies_any"),
                                new NamedType(GraphSatisfiesNone.class, "graph_satisfies_none"),
                                new NamedType(GraphHasEntitySatisfying.class, "graph_has_entity_satisfying"),
                                new NamedType(GraphHasLinkSatisfying.class, "graph_has_link_satisfying"),
                                new NamedType(EntitySatisfiesAll.class, "entity_satisfies_all"),
                                new NamedType(EntitySatisfiesAny.class, "entity_satisfies_any"),
                                new NamedType(EntitySatisfiesNone.class, "entity_satisfies_none"),
                                new NamedType(EntityTypeConstraint.class, "entity_type_constraint"),
                                new NamedType(BaseEntitySatisfies.class, "base_entity_satisfies"),
                                new NamedType(LinkSatisfiesAll.class, "link_satisfies_all"),
                                new NamedType(LinkSatisfiesAny.class, "link_satisfies_any"),
                                new NamedType(LinkSatisfiesNone.class, "link_satisfies_none"),
                                new NamedType(PropertyExists.class, "property_exists"),
                                new NamedType(PropertyTypeConstraint.class, "property_type_equals"),
                                new NamedType(PropertySatisfiesAll.class, "property_satisfies_all"),
                                new NamedType(PropertySatisfiesAny.class, "property_satisfies_any"),
                                new NamedType(PropertySatisfiesNone.class, "property_satisfies_none"),
                                new NamedType(PropertyValueMatches.class, "property_value_contains"),
                                new NamedType(PropertyValueMatches.class, "property_value_starts_with"),
                                new NamedType(PropertyValueMatches.class, "property_value_ends_with"),
                                new NamedType(PropertyValueMatches.class, "property_value_equals_ignore_case"),
                                new NamedType(PropertyValueMatchesRegex.class, "property_value_matches_regex"),
                                new NamedType(PropertyValueMatches.class, "property_value_equals"),
                                new NamedType(PropertyNameMatches.class, "property_name_contains"),
                                new NamedType(PropertyNameMatches.class, "property_name_starts_with"),
                                new NamedType(PropertyValueStartWith.class, "property_value_string_match"),
                                new NamedType(PropertyNameMatches.class, "property_name_ends_with"),
                                new NamedType(PropertyNameMatches.class, "property_name_equals_ignore_case"),
                                new NamedType(PropertyNameMatches.class, "property_name_regex"),
                                new NamedType(PropertyNameMatches.class, "property_name_equals"),
                                new NamedType(PropertyDisplayNameMatches.class, "property_display_name_contains"),
                                new NamedType(PropertyDisplayNameMatches.class, "property_display_name_starts_with"),
                                new NamedType(PropertyDisplayNameMatches.class, "property_display_name_ends_with"),
                                new NamedType(PropertyDisplayNameMatches.class,
                                                "property_display_name_equals_ignore_case"),
                                new NamedType(PropertyDisplayNameMatches.class, "property_display_name_regex"),
                                new NamedType(PropertyDisplayNameMatches.class, "property_display_name_equals"));
        }
}
