/*
 * Matches the text form of a property's value against the stored value, using the match type from
 * "match_type" (EQUALS if absent) and optional case folding from "ignore_case". Values of any type
 * are compared through toString.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.execution.Property;

/**
 * This is a constraint class to create InputConstraints for a property value.
 */
public class PropertyValueMatches extends AbstractStringMatchConstraint {
    private final Boolean ignoreCase;

    @JsonCreator
    public PropertyValueMatches(@JsonProperty("match_type") ConstraintStringMatchType matchType,
                                @JsonProperty("value") String value,
                                @JsonProperty("ignore_case") Boolean ignoreCase) {
        super(value, matchType);
        this.ignoreCase = ignoreCase;
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType  = ConstraintTargetTypeEnum.PROPERTY_VALUE;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        // A missing value is passed on as null and never matches
        String value = inputValue.getValue() != null ? inputValue.getValue().toString() : null;
        // For example, a numeric value 42 becomes "42", so EQUALS "42" matches; a null ignore_case
        // is treated as false.
        return matches(value, this.ignoreCase != null && this.ignoreCase);
    }

    @Override
    public boolean getIgnoreCase() {
        // Reports the same null-as-false value that evaluate uses, so callers see the effective
        // setting.
        return ignoreCase != null && ignoreCase;
    }
}
