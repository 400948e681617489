/*
 * A constraint that rejects every input: each evaluate overload returns false whatever it is
 * given. Unknown JSON properties are ignored and the "constraints" argument is accepted but
 * discarded, so almost any JSON object can be read into it. It reports itself as an entity
 * constraint on the entity type, with the ALL operation.
 */
package com.elnero.tx3.java.api.constraints.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTargetTypeEnum;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Graph;
import com.elnero.tx3.java.api.execution.Link;
import com.elnero.tx3.java.api.execution.Property;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultUnknownConstraint extends InputConstraint {
    private final LogicalOperation operation;

    @JsonCreator
    public DefaultUnknownConstraint(
            @JsonProperty("constraints") List<InputConstraint> constraints) {
        this.operation = LogicalOperation.ALL;
        // With the ENTITY kind, a composite parent routes only Entity inputs to it and throws for
        // any other input before this false is ever returned.
        this.constraintType = ConstraintTypeEnum.ENTITY;
        this.constraintTargetType = ConstraintTargetTypeEnum.ENTITY_TYPE;
    }

    @Override
    public boolean evaluate(Entity inputValue) {
        return false;
    }

    @Override
    public boolean evaluate(Graph inputValue) {
        return false;
    }

    @Override
    public boolean evaluate(Link inputValue) {
        return false;
    }

    @Override
    public boolean evaluate(Property inputValue) {
        return false;
    }

    @Override
    public boolean evaluate(Object inputValue) {
        return false;
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return operation;
    }

    @Override
    public List<InputConstraint> getInnerConstraints() {
        // This is null rather than an empty list, so code that walks inner constraints must check
        // for null.
        return null;
    }

}
