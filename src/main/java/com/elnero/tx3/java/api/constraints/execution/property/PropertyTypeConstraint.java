/*
 * Checks that a property's type equals the PropertyType constant named by the "value" string. The
 * string is kept with EQUALS for the inherited getters, but evaluation compares enum constants and
 * does not use the string matching.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.execution.Property;

/**
 * class to evaluate if a property type matches the expected type.
 */
public class PropertyTypeConstraint extends AbstractStringMatchConstraint {

    private Property.PropertyType expectedType;

    @JsonCreator
    public PropertyTypeConstraint(@JsonProperty("value") String value,
                                  @JsonProperty("ignore_case") Boolean ignoreCase) {
        super(value, ConstraintStringMatchType.EQUALS);
        // valueOf needs the exact constant name, case included; any other string throws
        // IllegalArgumentException, and the constraint is not created.
        this.expectedType = Property.PropertyType.valueOf(value);
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType = ConstraintTargetTypeEnum.PROPERTY_TYPE;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        // Identity comparison is enough for enum constants, and a property whose type is null
        // never matches.
        return inputValue.getType() == this.expectedType;
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return LogicalOperation.ALL;
    }
}
