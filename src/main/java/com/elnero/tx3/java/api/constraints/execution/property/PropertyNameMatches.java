/*
 * Matches a property's name against the stored value, with the settings read from JSON as
 * "match_type", "value" and "ignore_case". A null match type becomes EQUALS and a null ignore_case
 * counts as false.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.execution.Property;

/**
 * InputConstraint for property name.
 */
public class PropertyNameMatches extends AbstractStringMatchConstraint {

    private final Boolean ignoreCase;

    @JsonCreator
    public PropertyNameMatches(@JsonProperty("match_type") ConstraintStringMatchType matchType,
                               @JsonProperty("value") String value,
                               @JsonProperty("ignore_case") Boolean ignoreCase) {
        super(value, matchType);
        this.ignoreCase = ignoreCase;
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType  = ConstraintTargetTypeEnum.PROPERTY_NAME;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        // With ignore_case true and CONTAINS "size", a property named "FontSize" matches because
        // both sides are lowercased first.
        return matches(inputValue.getName(), this.ignoreCase != null && this.ignoreCase);
    }

    @Override
    public boolean getIgnoreCase() {
        // Reports the same null-as-false value that evaluate uses, so callers see the effective
        // setting.
        return ignoreCase != null && ignoreCase;
    }
}
