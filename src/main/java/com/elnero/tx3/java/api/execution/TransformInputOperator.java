package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * How to treat multiple inputs of the same type.
 */
public enum TransformInputOperator {
    /**
     * Assume any number of input items are valid.
     */
    ANY,

    /**
     * Used for unrecognised operator names only when the mapper reads unknown enum values as the
     * default.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
