/*
 * Tests whether an entity has a property with a given name, comparing names without regard to
 * case. Only the Object overload of evaluate is overridden, so it answers for Entity inputs and
 * returns false for any other input.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Property;

/**
 * Class to evaluate if a property exists in a specific entity.
 */
public class PropertyExists extends InputConstraint {

    private final String propertyName;

    @JsonCreator
    public PropertyExists(@JsonProperty("propertyName") String propertyName) {
        this.propertyName = propertyName;
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType = ConstraintTargetTypeEnum.PROPERTY_NAME;
    }

    @Override
    public boolean evaluate(Object inputValue) {
        if (inputValue instanceof Entity) {
            Entity entity = (Entity) inputValue;
            // For example, propertyName "color" is found on an entity whose property is named
            // "Color", while an entity with no properties gives false.
            return entity.getProperties().stream().anyMatch(prop -> prop.getName().equalsIgnoreCase(this.propertyName));
        } else {
            return false;
        }
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return LogicalOperation.ALL;
    }


    public String getPropertyName() {
        return this.propertyName;
    }
}
