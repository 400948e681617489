package com.elnero.tx3.java.api.constraints.execution.link;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.CompositeInputConstraint;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.List;

/**
 *  InputConstraint for links.
 *
 *  For this class, the `all` operator is applied on the elements that has the `targetType` in the link.
 */
public class LinkSatisfiesAll extends CompositeInputConstraint {

    @JsonCreator
    public LinkSatisfiesAll(@JsonProperty("constraints") List<InputConstraint> constraints) {
        // Same as the graph variant, but for links. The operation is handed over as its string
        // value, not as the enum.
        super(constraints, LogicalOperation.ALL.getValue());
    }
}
