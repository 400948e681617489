package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 * Overrides the Object overload, which the inherited Entity and Property overloads and every
 * enclosing composite call. The operation field decides between all, any and none.
 */
public class PropertySatisfiesNone extends AbstractPropertyCompositeConstraint {

    @JsonCreator
    public PropertySatisfiesNone(@JsonProperty("constraints") List<InputConstraint> constraints,@JsonProperty("operation")  LogicalOperation operation) {
        super(constraints, operation);
    }

    @Override
    public boolean evaluate(Object inputValue) {
        return evaluateConstraints(inputValue, this.operation.getValue());
    }
}
