/*
 * Passes an entity whose type equals the configured entity_type, ignoring case.
 */
package com.elnero.tx3.java.api.constraints.execution.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Entity;

/**
 * Input Constraint for Entities.
 */
public class EntityTypeConstraint extends InputConstraint {

    private final String entityType;

    @JsonCreator
    public EntityTypeConstraint(@JsonProperty("entity_type") String entityType) {
        this.entityType = entityType;
        this.constraintType = ConstraintTypeEnum.ENTITY;
        this.constraintTargetType = ConstraintTargetTypeEnum.ENTITY_TYPE;
    }

    @Override
    public boolean evaluate(Entity inputValue) {
        // Example: entity_type "person" matches an entity of type "Person"; a null entityType
        // matches nothing, while an entity whose type is null throws NullPointerException.
        return inputValue.getType().equalsIgnoreCase(entityType);
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        // Always ALL, since this constraint checks a single condition and has no children to
        // combine.
        return LogicalOperation.ALL;
    }

    public String getEntityType() {
        return entityType;
    }
}
