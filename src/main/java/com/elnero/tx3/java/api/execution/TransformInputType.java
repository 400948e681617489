package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Types of inputs that are accepted.
 */
public enum TransformInputType {
    /**
     * Accepts only a graph document as root input.
     */
    GRAPH,
    /**
     * Accepts a list of entities.
     */
    ENTITIES,
    /**
     * Accepts only a single entity.
     */
    ENTITY,

    /**
     * Used for unrecognised input type names only when the mapper reads unknown enum values as the
     * default.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
