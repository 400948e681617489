/*
 * Change kinds for run events; unlisted names may read as UNKNOWN.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum TransformRunEventType {
    ADD,
    UPDATE,
    DELETE,
    @JsonEnumDefaultValue
    UNKNOWN
}
