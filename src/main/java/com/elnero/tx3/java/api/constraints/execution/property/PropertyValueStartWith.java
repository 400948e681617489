/*
 * Matches the text form of a property's value against the stored value with whatever match type is
 * supplied. STARTSWITH is only one option, and EQUALS is used when none is given. The settings
 * come from "match_type", "value" and "ignore_case".
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.execution.Property;

/**
 * This constraint evaluates if the `property` value matches the given value using the given match type.
 */
public class PropertyValueStartWith extends AbstractStringMatchConstraint {

    private final Boolean ignoreCase;

    @JsonCreator
    public PropertyValueStartWith(@JsonProperty("match_type") ConstraintStringMatchType matchType,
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
        // For example, the value "Prod-01" with STARTSWITH "prod" matches when ignore_case is
        // true, but not when it is null or false.
        return matches(value, this.ignoreCase != null && this.ignoreCase);
    }

    @Override
    public boolean getIgnoreCase() {
        // Reports the same null-as-false value that evaluate uses, so callers see the effective
        // setting.
        return ignoreCase != null && ignoreCase;
    }
}
