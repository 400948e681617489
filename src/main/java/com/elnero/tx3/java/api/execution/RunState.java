package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The state of the transform run.
 */
public enum RunState {
    /**
     * The transform run has been initialized.
     */
    INITIALIZED,
    /**
     * The transform run has started execution.
     */
    RUNNING,
    /**
     * The transform run has finished execution.
     */
    FINISHED,
    /**
     * The transform run has completed.
     */
    COMPLETED,
    /**
     * The transform run has failed.
     */
    FAILED,
    /**
     * The transform run has been cancelled.
     */
    CANCELED,
    /**
     * The transform run is paused.
     */
    PAUSED,
    /**
     * The transform run has timed out.
     */
    TIMED_OUT,

    /**
     * Unknown state names map here only when the mapper enables reading unknown enum values as the
     * default. Otherwise they fail to parse.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
