/*
 * Groups execution constraints and joins their results for one input with any, all or none. Each
 * typed evaluate overload widens its argument to Object so that one routine does the dispatch,
 * calling each child's typed overload chosen from the child's constraint type and the input's
 * runtime class. Nested composites are recursed into; the group kind set in the constructor is
 * what lets a parent composite recognise this one.
 */
package com.elnero.tx3.java.api.constraints.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Graph;
import com.elnero.tx3.java.api.execution.Link;
import com.elnero.tx3.java.api.execution.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class CompositeInputConstraint extends InputConstraint {
    private final List<InputConstraint> constraints;
    private final LogicalOperation operation;

    @JsonCreator
    public CompositeInputConstraint(
            @JsonProperty("constraints") List<InputConstraint> constraints,
            @JsonProperty("operation") String operation) {
        this.constraints = constraints;
        // Upper-casing lets "any" or "Any" map to ANY; a null or unknown operation name throws at
        // construction.
        this.operation = LogicalOperation.valueOf(operation.toUpperCase());
        this.constraintType = ConstraintTypeEnum.GROUP_CONSTRAINT;
    }

    @Override
    public boolean evaluate(Entity inputValue) {
        // The cast to Object is needed; without it, Java would pick this same Entity overload and
        // recurse until the stack overflows.
        return evaluate((Object) inputValue);
    }

    @Override
    public boolean evaluate(Graph inputValue) {
        return evaluate((Object) inputValue);
    }

    @Override
    public boolean evaluate(Link inputValue) {
        return evaluate((Object) inputValue);
    }

    @Override
    public boolean evaluate(Property inputValue) {
        return evaluate((Object) inputValue);
    }

    @Override
    public boolean evaluate(Object inputValue) {
        List<Boolean> evaluationResults = new ArrayList<>();

        // Every child is evaluated before the results are joined, so nothing short-circuits. A
        // child whose kind does not fit the input's runtime class, for example a LINK child given
        // an Entity, throws IllegalArgumentException and ends the whole evaluation.
        for (var constraint : constraints) {
            if (constraint.getConstraintType() == ConstraintTypeEnum.GROUP_CONSTRAINT) {
                // recursively evaluate inner composite constraints
                evaluationResults.add(constraint.evaluate(inputValue));
            } else if (inputValue instanceof Entity && constraint.getConstraintType() == ConstraintTypeEnum.ENTITY) {
                evaluationResults.add(constraint.evaluate((Entity) inputValue));
            } else if (inputValue instanceof Link && constraint.getConstraintType() == ConstraintTypeEnum.LINK) {
                evaluationResults.add(constraint.evaluate((Link) inputValue));
            } else if (inputValue instanceof Graph && constraint.getConstraintType() == ConstraintTypeEnum.GRAPH) {
                evaluationResults.add(constraint.evaluate((Graph) inputValue));
            } else if (inputValue instanceof Property && constraint.getConstraintType() == ConstraintTypeEnum.PROPERTY) {
                evaluationResults.add(constraint.evaluate((Property) inputValue));
            }
            // the constraint type does not apply to the input type
            else {
                throw new IllegalArgumentException("Invalid evaluate method for inputValue type "
                        + inputValue.getClass() + " and constraint type " + constraint.getConstraintType());
            }
        }

        // The results are already computed, so the parallel stream only joins booleans. Results
        // true and false give true for ANY, false for ALL and false for NONE; an empty list gives
        // false for ANY and true for ALL and NONE.
        Stream<Boolean> evaluations = evaluationResults.parallelStream();

        switch (operation) {
        case ANY:
            return evaluations.anyMatch(Boolean::booleanValue);
        case ALL:
            return evaluations.allMatch(Boolean::booleanValue);
        case NONE:
            return evaluations.noneMatch(Boolean::booleanValue);
        default:
            throw new IllegalArgumentException("Invalid operation: " + operation);
        }
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return operation;
    }

    @Override
    public List<InputConstraint> getInnerConstraints() {
        // Returns the same list object passed to the constructor.
        return constraints;
    }

}
