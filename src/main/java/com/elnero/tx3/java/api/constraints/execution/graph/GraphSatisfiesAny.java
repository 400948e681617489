package com.elnero.tx3.java.api.constraints.execution.graph;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.CompositeInputConstraint;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 * {@link InputConstraint} for graphs.
 *
 * For this class, the `any` operator is applied on the elements that has the targetType in the graph.
 */
public class GraphSatisfiesAny extends CompositeInputConstraint {

    @JsonCreator
    public GraphSatisfiesAny(@JsonProperty("constraints") List<InputConstraint> constraints) {
        // The All and None variants differ from this class only in the operation. The operation is
        // handed over as its string value, not as the enum.
        super(constraints, LogicalOperation.ANY.getValue());
    }
}
