/*
 * Combines a list of discovery constraints into one by evaluating each child against the same
 * input and joining the results with any, all or none. The operation comes from JSON as a string
 * and is upper-cased to match a LogicalOperation constant. The builder in this package produces
 * instances of it, and the registry gives it its JSON name.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;

import java.util.List;
import java.util.stream.Stream;

public class CompositeDiscoveryConstraint<T> extends DiscoveryInputConstraint<T> {
    private final List<DiscoveryInputConstraint<T>> constraints;
    private final LogicalOperation operation;

    @JsonCreator
    public CompositeDiscoveryConstraint(
            @JsonProperty("constraints") List<DiscoveryInputConstraint<T>> constraints,
            @JsonProperty("operation") String operation) {
        this.constraints = constraints;
        // A null operation throws NullPointerException and an unknown name throws
        // IllegalArgumentException from valueOf, so bad JSON fails when the object is built, not
        // when it is evaluated.
        this.operation = LogicalOperation.valueOf(operation.toUpperCase());
    }

    @Override
    public boolean evaluate(T inputValue) {
        // The stream is lazy, so anyMatch and allMatch stop at the first child that decides the
        // answer; with an empty list ANY gives false while ALL and NONE give true.
        Stream<Boolean> evaluations = constraints.stream().map(c -> c.evaluate(inputValue));
        switch (operation) {
            case ANY: return evaluations.anyMatch(Boolean::booleanValue);
            case ALL: return evaluations.allMatch(Boolean::booleanValue);
            case NONE: return evaluations.noneMatch(Boolean::booleanValue);
            default: throw new IllegalArgumentException("Invalid operation: " + operation);
        }
    }

    public List<DiscoveryInputConstraint<T>> getConstraints() {
        return constraints;
    }

    public LogicalOperation getOperation() {
        return operation;
    }
}
