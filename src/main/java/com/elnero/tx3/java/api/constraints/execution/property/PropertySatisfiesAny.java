package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 * This is a constraint class to implement InputConstraints for all property values of `property`.
 */
public class PropertySatisfiesAny extends AbstractPropertyCompositeConstraint {

    @JsonCreator
    public PropertySatisfiesAny(@JsonProperty("constraints") List<InputConstraint> constraints,@JsonProperty("operation")  LogicalOperation operation) {
        super(constraints, operation);
    }

    /**
     * Evaluates the constraints against the property or property value depending of it's contents.
     * Example: For `property` target type, we should evaluate against the `Property` object, otherwise we evaluate
     * against the `property` value.
     */
    @Override
    public boolean evaluate(Object inputValue) {
        // Unlike PropertySatisfiesAll, this passes an Entity whole to the child constraints
        // instead of splitting it into properties. The combining rule comes from the operation
        // field.
        return evaluateConstraints(inputValue, this.operation.getValue());
    }
}
