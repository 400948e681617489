package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Property;

import java.util.List;

/**
 * Only the Property overload is overridden, and other inputs go through the inherited overloads.
 * The operation field decides between all, any and none.
 */
public class PropertySatisfiesNone extends AbstractPropertyCompositeConstraint {

    @JsonCreator
    public PropertySatisfiesNone(@JsonProperty("constraints") List<InputConstraint> constraints,@JsonProperty("operation")  LogicalOperation operation) {
        super(constraints, operation);
    }

    @Override
    public boolean evaluate(Property inputValue) {
        return evaluateConstraints(inputValue, this.operation.getValue());
    }
}
