/*
 * Tests the text form of a property's value against a regular expression read from the "regex"
 * property. The pattern is compiled once in the base constructor, so an invalid expression throws
 * PatternSyntaxException at construction.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.execution.Property;

/**
 * This constraint evaluates if the property value matches the regex provided.
 */
public class PropertyValueMatchesRegex extends AbstractStringMatchConstraint {

    @JsonCreator
    public PropertyValueMatchesRegex(@JsonProperty("regex") String regex) {
        super(regex, ConstraintStringMatchType.REGEX);
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType  = ConstraintTargetTypeEnum.PROPERTY_VALUE;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        // A missing value is passed on as null and never matches
        String value = inputValue.getValue() != null ? inputValue.getValue().toString() : null;
        // Case is not folded, and the whole value string must fit the pattern, so "\d+" matches
        // "123" but not "a123".
        return matches(value, false);
    }

    @JsonProperty("regex")
    public String getRegex() {
        // Serialized under "regex" so the JSON key matches the constructor argument.
        return this.value;
    }
}
