package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Property input options.
 */
public enum TransformPropertyInputType {
    /**
     * Only use the property as input if it exists.
     */
    ANY,
    /**
     * Only use this transform if the property exists.
     */
    ALL,

    /**
     * Used for unrecognised names only when the mapper reads unknown enum values as the default.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
