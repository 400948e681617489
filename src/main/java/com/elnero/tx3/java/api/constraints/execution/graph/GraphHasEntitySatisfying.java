/*
 * Checks a graph by asking whether at least one of its entities satisfies a single inner
 * constraint, and reports itself as a GRAPH constraint with the ANY operation. The constructor,
 * which Jackson also uses with the "constraint" property, stores the inner constraint. evaluate
 * streams the entities against it, and getInnerConstraints exposes it to code that walks the
 * constraint tree.
 */
package com.elnero.tx3.java.api.constraints.execution.graph;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.ConstraintTypeEnum;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.Graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Constraint class for graph entities.
 */
public class GraphHasEntitySatisfying extends InputConstraint {

    private final InputConstraint constraint;

    /**
     * Creates a GraphHasEntitySatisfying constraint.
     * @param constraint The input constraint which must be satisfied by an entity in the graph.
     */
    @JsonCreator
    public GraphHasEntitySatisfying(@JsonProperty("constraint") InputConstraint constraint) {
        this.constraint = constraint;
        this.constraintType = ConstraintTypeEnum.GRAPH;
    }

    @Override
    public boolean evaluate(Graph graph) {
        // anyMatch stops at the first entity that passes, and a graph with no entities gives
        // false.
        return graph.getEntities().stream().anyMatch(constraint::evaluate);
    }

    @Override
    public List<InputConstraint> getInnerConstraints() {
        var result = new ArrayList<InputConstraint>();
        // A new one-element list is built on each call, so changes a caller makes to it do not
        // reach this constraint.
        result.add(this.constraint);
        return result;
    }

    @Override
    public LogicalOperation getConstraintOperation() {
        return LogicalOperation.ANY;
    }
}
