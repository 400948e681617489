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
public class EntitySatisfiesAll extends CompositeInputConstraint {

    @JsonCreator
    public EntitySatisfiesAll(
            @JsonProperty("constraints") List<InputConstraint> constraints,
            @JsonProperty("operation") LogicalOperation operation) {
        // The combining rule is whatever operation the JSON gives, not fixed by the class name; a
        // missing operation makes getValue() throw NullPointerException.
        super(constraints, operation.getValue());
    }
}
