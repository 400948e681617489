/*
 * Matches a property's display name against the stored value using the configured match type,
 * which is EQUALS when none is given. It is tagged as a PROPERTY constraint, so composites hand it
 * the Property itself.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.execution.Property;

/**
 * InputConstraint for property displayName.
 */
public class PropertyDisplayNameMatches extends AbstractStringMatchConstraint {

    @JsonCreator
    public PropertyDisplayNameMatches(@JsonProperty("value") String value, @JsonProperty("matchType") ConstraintStringMatchType matchType) {
        super(value, matchType);
        this.constraintType = ConstraintTypeEnum.PROPERTY;
        this.constraintTargetType  = ConstraintTargetTypeEnum.PROPERTY_DISPLAY_NAME;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        // Case is never folded here, so case-insensitive matching needs the EQUALSIGNORECASE match
        // type; a null display name never matches.
        return matches(inputValue.getDisplayName(), false);
    }
}
