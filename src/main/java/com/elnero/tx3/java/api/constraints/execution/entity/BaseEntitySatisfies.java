/*
 * Checks an entity's list of base entity types against one string, passing if any listed type
 * equals it (IS) or contains it as a substring (CONTAINS).
 */
package com.elnero.tx3.java.api.constraints.execution.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Entity;

import java.util.List;

/**
 * Input Constraint for Entities.
 */
public class BaseEntitySatisfies extends InputConstraint {

    /**
     * IS needs an exact, case-sensitive match; CONTAINS needs a substring match.
     */
    public enum MatchOperation {
        IS, CONTAINS
    }

    private final String matchValue;
    private final MatchOperation operation;

    @JsonCreator
    public BaseEntitySatisfies(
            @JsonProperty("matchValue") String matchValue,
            @JsonProperty("operation") MatchOperation operation) {
        this.matchValue = matchValue;
        this.operation = operation;
        constraintType = ConstraintTypeEnum.ENTITY;
        constraintTargetType = ConstraintTargetTypeEnum.BASE_ENTITY_TYPE;
    }

    @Override
    public boolean evaluate(Entity inputValue) {
        List<String> baseEntityTypes = inputValue.getBaseEntities();
        return checkBaseEntityType(baseEntityTypes);
    }

    private boolean checkBaseEntityType(List<String> baseEntityTypes) {
        // A null or empty list of base types never matches, whatever the operation.
        if (baseEntityTypes == null || baseEntityTypes.isEmpty()) {
            return false;
        }
        return baseEntityTypes.stream().anyMatch(this::matches);
    }

    private boolean matches(String baseEntityType) {
        if (baseEntityType == null) {
            return false;
        }
        // A null operation makes this switch throw NullPointerException; default is only reached
        // if MatchOperation gains a constant with no case here.
        switch (this.operation) {
            case IS:
                return baseEntityType.equals(this.matchValue);
            case CONTAINS:
                // With matchValue "Person", a type of "PersonRecord" passes here but fails IS; a
                // null matchValue makes contains throw NullPointerException.
                return baseEntityType.contains(this.matchValue);
            default:
                throw new IllegalArgumentException("Invalid operation: " + this.operation);
        }
    }

    public MatchOperation getOperation() {
        return operation;
    }

    public String getMatchValue() {
        return matchValue;
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        // Always ALL; the MatchOperation read from the JSON "operation" field does not change it.
        return LogicalOperation.ALL;
    }
}
