package com.elnero.tx3.java.api.constraints.execution.link;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.CompositeInputConstraint;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 *  {@link InputConstraint} for links.
 *
 *  For this class, the `any` operator is applied on the elements that has the `targetType` in the link.
 */
public class LinkSatisfiesAny extends CompositeInputConstraint {

    @JsonCreator
    public LinkSatisfiesAny(@JsonProperty("constraints") List<InputConstraint> constraints) {
        // Same as the graph variant, but for links. The operation is handed over as its string
        // value, not as the enum.
        super(constraints, LogicalOperation.ANY.getValue());
    }
}
