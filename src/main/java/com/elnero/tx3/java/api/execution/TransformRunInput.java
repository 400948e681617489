/*
 * Pairs the graph passed into a transform run with its metadata; unknown JSON properties are
 * ignored.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformRunInput {
    /**
     * Metadata is kept as sent, and nothing here checks it against the counts the graph computes
     * itself.
     */
    private final Metadata metadata;
    private final Graph graph;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunInput(@JsonProperty("metadata") final Metadata metadata,
                             @JsonProperty("graph") final Graph graph) {
        this.metadata = metadata;
        this.graph = graph;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Graph getGraph() {
        return graph;
    }
}
