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
public class EntitySatisfiesAny extends CompositeInputConstraint {

    @JsonCreator
    public EntitySatisfiesAny(
            @JsonProperty("constraints") List<InputConstraint> constraints,
            @JsonProperty("operation") LogicalOperation operation) {
        // Despite the class name, the JSON "operation" decides how children combine; if that field
        // is absent, operation is null and getValue() throws.
        super(constraints, operation.getValue());
    }
}
