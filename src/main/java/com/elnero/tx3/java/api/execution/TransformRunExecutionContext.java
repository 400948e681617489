/*
 * Describes where a transform run came from: the graph id, the kind of source and the source name,
 * all read from JSON as given.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransformRunExecutionContext {
    private final String graphId;
    /**
     * RunSource has no default constant, so an unlisted runSource value fails deserialization.
     * This class does not ignore unknown properties, so under Jackson's default settings an extra
     * property fails too.
     */
    private final RunSource runSource;
    private final String sourceName;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunExecutionContext(@JsonProperty("graphId") final String graphId,
                                        @JsonProperty("runSource") final RunSource runSource,
                                        @JsonProperty("sourceName") final String sourceName) {
        this.graphId = graphId;
        this.runSource = runSource;
        this.sourceName = sourceName;
    }

    public String getGraphId() {
        return graphId;
    }

    public RunSource getRunSource() {
        return runSource;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Represents the source from which the run took place.
     */
    public enum RunSource {
        /**
         * Run from a set.
         */
        SET,
        /**
         * Run from a machine.
         */
        MACHINE,
        /**
         * Run directly.
         */
        DIRECT,
    }
}
