/*
 * Builds a composite entity constraint from the JSON "constraints" list and "operation" value,
 * handing both to CompositeInputConstraint.
 */
package com.elnero.tx3.java.api.constraints.execution.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.CompositeInputConstraint;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 * Input Constraint for Entities.
 */
public class EntitySatisfiesNone extends CompositeInputConstraint {
    @JsonCreator
    public EntitySatisfiesNone(
            @JsonProperty("constraints") List<InputConstraint> constraints,
            @JsonProperty("operation") LogicalOperation operation) {
        // The class name does not fix the rule; the JSON "operation" does, and a missing operation
        // makes getValue() throw NullPointerException during construction.
        super(constraints, operation.getValue());
    }
}
