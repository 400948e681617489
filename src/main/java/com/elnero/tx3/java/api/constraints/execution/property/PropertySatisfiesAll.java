/*
 * Applies the inner constraints to an entity by testing them one property at a time, and to any
 * other input directly. The choice between all, any and none comes from the operation field, not
 * from the class name.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Property;

import java.util.List;

public class PropertySatisfiesAll extends AbstractPropertyCompositeConstraint {

    @JsonCreator
    public PropertySatisfiesAll(@JsonProperty("constraints") List<InputConstraint> constraints,@JsonProperty("operation")  LogicalOperation operation) {
        super(constraints, operation);
    }

    @Override
    public boolean evaluate(Object inputValue) {
        if (inputValue instanceof Entity) {
            Entity entity = (Entity) inputValue;
            for (Property property : entity.getProperties()) {
                // Returns true as soon as one property passes the whole group. For example, with
                // "all" over a name check and a value check, both must hold on the same property;
                // an entity with no properties gives false.
                if (evaluateConstraints(property, this.operation.getValue())) {
                    return true;
                }
            }
            return false;
        } else {
            return evaluateConstraints(inputValue, this.operation.getValue());
        }
    }
}
