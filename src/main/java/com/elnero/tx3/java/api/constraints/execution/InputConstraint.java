/*
 * Defines the abstract root of every input constraint and tells Jackson how to rebuild a tree of
 * them from JSON. The "type" property picks the concrete class, and a missing or unlisted type
 * name falls back to DefaultUnknownConstraint. A concrete constraint sets constraintType and
 * constraintTargetType in its constructor. It overrides only the evaluate overload for the kind of
 * input it checks, and each overload it leaves alone throws UnsupportedOperationException.
 * Composite constraints take their children from the "constraints" property and their combining
 * rule from "operation".
 */
package com.elnero.tx3.java.api.constraints.execution;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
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
import com.elnero.tx3.java.api.constraints.execution.property.PropertyNameMatches;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesAll;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesAny;
import com.elnero.tx3.java.api.constraints.execution.property.PropertySatisfiesNone;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyTypeConstraint;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyValueMatches;
import com.elnero.tx3.java.api.constraints.execution.property.PropertyValueMatchesRegex;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Graph;
import com.elnero.tx3.java.api.execution.Link;
import com.elnero.tx3.java.api.execution.Property;

import java.util.List;

/**
 * Base class for implementing constraints to be used within input clauses.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        defaultImpl = DefaultUnknownConstraint.class)
@JsonSubTypes(
        {
                // Several JSON names map to one class: the three property_name_* names all build
                // PropertyNameMatches, property_value_equals and property_value_string_match both
                // build PropertyValueMatches, and the six property_display_name_* names build
                // PropertyDisplayNameMatches. Because visible is not set, Jackson consumes the
                // "type" value and does not pass it to the constructor, so any difference between
                // these variants has to come from other JSON fields.
                @JsonSubTypes.Type(value = CompositeInputConstraint.class, name = "composite"),
                @JsonSubTypes.Type(value = GraphSatisfiesAll.class, name = "graph_satisfies_all"),
                @JsonSubTypes.Type(value = GraphSatisfiesAny.class, name = "graph_satisfies_any"),
                @JsonSubTypes.Type(value = GraphSatisfiesNone.class, name = "graph_satisfies_none"),
                @JsonSubTypes.Type(value = GraphHasEntitySatisfying.class,
                        name = "graph_has_entity_satisfying"),
                @JsonSubTypes.Type(value = GraphHasLinkSatisfying.class,
                        name = "graph_has_link_satisfying"),
                @JsonSubTypes.Type(value = EntitySatisfiesAll.class, name = "entity_satisfies_all"),
                @JsonSubTypes.Type(value = EntitySatisfiesAny.class, name = "entity_satisfies_any"),
                @JsonSubTypes.Type(value = EntitySatisfiesNone.class,
                        name = "entity_satisfies_none"),
                @JsonSubTypes.Type(value = EntityTypeConstraint.class,
                        name = "entity_type_constraint"),
                @JsonSubTypes.Type(value = LinkSatisfiesAll.class, name = "link_satisfies_all"),
                @JsonSubTypes.Type(value = LinkSatisfiesAny.class, name = "link_satisfies_any"),
                @JsonSubTypes.Type(value = LinkSatisfiesNone.class, name = "link_satisfies_none"),
                @JsonSubTypes.Type(value = PropertySatisfiesAll.class,
                        name = "property_satisfies_all"),
                @JsonSubTypes.Type(value = PropertySatisfiesAny.class,
                        name = "property_satisfies_any"),
                @JsonSubTypes.Type(value = PropertySatisfiesNone.class,
                        name = "property_satisfies_none"),
                @JsonSubTypes.Type(value = PropertyValueMatchesRegex.class,
                        name = "property_value_matches_regex"),
                @JsonSubTypes.Type(value = PropertyValueMatches.class,
                        name = "property_value_string_match"),
                @JsonSubTypes.Type(value = PropertyNameMatches.class,
                        name = "property_name_equals"),
                @JsonSubTypes.Type(value = PropertyNameMatches.class,
                        name = "property_name_string_match"),
                @JsonSubTypes.Type(value = PropertyNameMatches.class,
                        name = "property_name_matches_regex"),
                @JsonSubTypes.Type(value = PropertyValueMatches.class,
                        name = "property_value_equals"),
                @JsonSubTypes.Type(value = PropertyTypeConstraint.class,
                        name = "property_type_equals"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_contains"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_starts_with"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_ends_with"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_equals_ignore_case"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_regex"),
                @JsonSubTypes.Type(value = PropertyDisplayNameMatches.class,
                        name = "property_display_name_equals"),
        }
)
public abstract class InputConstraint {

    // Set by each subclass constructor; the default evaluate overloads call name() on it for their
    // error message, so it must be non-null or they throw NullPointerException instead of
    // UnsupportedOperationException.
    protected ConstraintTypeEnum constraintType;
    // Names which part of the input is inspected, e.g. ENTITY_TYPE for EntityTypeConstraint versus
    // BASE_ENTITY_TYPE for BaseEntitySatisfies, though both share constraintType ENTITY.
    protected ConstraintTargetTypeEnum constraintTargetType;

    // Public getters like this one are picked up by Jackson, so the value also appears in
    // serialized output.
    public ConstraintTypeEnum getConstraintType() {
        return constraintType;
    }

    public ConstraintTargetTypeEnum getConstraintTargetType() {
        return constraintTargetType;
    }

    // Leaf constraints have no children, so the base returns null, which Jackson writes as a null
    // "constraints" field unless the mapper omits nulls.
    @JsonProperty("constraints")
    public List<InputConstraint> getInnerConstraints() {
        return null;
    }

    /**
     * Logical operation to be used within a constraint.
     *
     * @return LogicalOperation to evaluate the constraints with.
     */
    @JsonProperty("operation")
    public abstract LogicalOperation getConstraintOperation();

    /**
     * Called to evaluate if a generic object is valid against the constraint.
     *
     * @param inputValue Object to be evaluated.
     * @return Whether the object is valid against the constraint.
     */
    public boolean evaluate(Object inputValue) {
        // Java chooses an overload by the argument's compile-time type, so an Entity held in an
        // Object variable lands here, not in evaluate(Entity); a subclass must override this
        // overload to accept such values.
        throw new UnsupportedOperationException(
                "Object input not supported for " + this.getConstraintType().name() + " constraint."
        );
    }

    /**
     * Called to evaluate if a Elnero Entity is valid against the input constraint.
     *
     * @param inputValue Entity from input.
     * @return Whether the entity is valid against the constraint.
     */
    public boolean evaluate(Entity inputValue) {
        // Default for constraints that do not target entities; BaseEntitySatisfies and
        // EntityTypeConstraint override it.
        throw new UnsupportedOperationException(
                "Entity input not supported for " + this.getConstraintType().name() + " constraint."
        );
    }

    /**
     * Called to evaluate if a Elnero graph is valid against the input constraint.
     *
     * @param inputValue Graph to be evaluated.
     * @return Whether the graph is valid.
     */
    public boolean evaluate(Graph inputValue) {
        // Unless a subclass overrides it, evaluating, say, an entity-only constraint against a
        // Graph fails loudly here rather than returning false.
        throw new UnsupportedOperationException(
                "Graph input not supported for " + this.getConstraintType().name() + " constraint."
        );
    }

    /**
     * Called to evaluate if a Elnero link is valid against the input constraint.
     *
     * @param inputValue Link to be evaluated.
     * @return Whether the link is valid.
     */
    public boolean evaluate(Link inputValue) {
        // Same rule for links; for an entity constraint the message reads "Link input not
        // supported for ENTITY constraint."
        throw new UnsupportedOperationException(
                "Link input not supported for " + this.getConstraintType().name() + " constraint."
        );
    }

    /**
     * Called to evaluate if a Elnero Property is valid against the input constraint.
     *
     * @param inputValue Property to be evaluated.
     * @return Whether the property is valid.
     */
    public boolean evaluate(Property inputValue) {
        // The message is split over two literals only to keep the line short; it reads like the
        // other overloads.
        throw new UnsupportedOperationException(
                "Property input not supported for " + this.getConstraintType().name() + " "
                        + "constraint."
        );
    }
}
