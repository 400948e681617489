/*
 * Serves as the base for property composites that hold a list of inner constraints and one logical
 * operation, tagged GROUP_CONSTRAINT. The Entity and Property overloads of evaluate both forward
 * to the Object overload, which subclasses override. That override calls evaluateConstraints with
 * the operation's string value, which applies all, any or none across the inner constraints;
 * getInnerConstraints and getConstraintOperation return the list and the operation as stored.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Property;

import java.util.List;

/**
 * Abstract class for composite constraints.
 */
abstract class AbstractPropertyCompositeConstraint extends InputConstraint {

    protected final List<InputConstraint> constraints;
    protected final LogicalOperation operation;

    @JsonCreator
    protected AbstractPropertyCompositeConstraint(@JsonProperty("constraints") List<InputConstraint> constraints, LogicalOperation operation) {
        this.constraints = constraints;
        this.operation = operation;
        this.constraintType = ConstraintTypeEnum.GROUP_CONSTRAINT;
    }

    /**
     * The operation parameter shadows the field and must be "all", "any" or "none"; any other
     * string reaches the IllegalArgumentException below. On an empty list, "all" and "none" give
     * true and "any" gives false.
     */
    protected boolean evaluateConstraints(Object inputValue, String operation) {
        switch (operation) {
            case "all":
                return this.constraints.stream().allMatch(c -> {
                    // Casting to Property makes the compiler pick the Property overload, so
                    // property-level constraints such as the name and value matchers run their own
                    // check; every other pairing goes through the Object overload.
                    if (inputValue instanceof Property && (c.getConstraintType() == ConstraintTypeEnum.PROPERTY)) {
                        return c.evaluate((Property) inputValue);
                    } else {
                        return c.evaluate(inputValue);
                    }
                });
            case "any":
                return this.constraints.stream().anyMatch(c -> {
                    if (inputValue instanceof Property && (c.getConstraintType() == ConstraintTypeEnum.PROPERTY)) {
                        return c.evaluate((Property) inputValue);
                    } else {
                        return c.evaluate(inputValue);
                    }
                });
            case "none":
                return this.constraints.stream().noneMatch(c -> {
                    if (inputValue instanceof Property && (c.getConstraintType() == ConstraintTypeEnum.PROPERTY)) {
                        return c.evaluate((Property) inputValue);
                    } else {
                        return c.evaluate(inputValue);
                    }
                });
        }
        throw new IllegalArgumentException("Invalid operation: " + operation);
    }

    @Override
    public boolean evaluate(Entity inputValue) {
        // The cast to Object sends the call to the subclass's evaluate(Object) instead of
        // recursing into this overload.
        return evaluate((Object) inputValue);
    }

    @Override
    public boolean evaluate(Property inputValue) {
        return evaluate((Object) inputValue);
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return this.operation;
    }

    @Override
    public List<InputConstraint> getInnerConstraints() {
        return this.constraints;
    }
}
