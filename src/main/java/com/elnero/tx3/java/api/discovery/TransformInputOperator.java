/*
 * Lists the operators a transform input may carry, with UNKNOWN as the fallback.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum TransformInputOperator {
    ANY,
    @JsonEnumDefaultValue
    UNKNOWN;
}
