package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown fields are ignored, and every field may be absent and arrive as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusMessage {
    private final StatusType type;
    private final RunState state;
    private final String text;
    private final Integer code;
    private final Integer progress;

    /**
     * The code and the progress are Integer, not int, so a missing value stays null and is not
     * confused with 0.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public StatusMessage(@JsonProperty("type")
                         final StatusType type,
                         @JsonProperty("state")
                         final RunState state,
                         @JsonProperty("text")
                         final String text,
                         @JsonProperty("code")
                         final Integer code,
                         @JsonProperty("progress")
                         final Integer progress) {
        this.type = type;
        this.state = state;
        this.text = text;
        this.code = code;
        this.progress = progress;
    }

    /**
     * Returns the type of the transform status message. This can be either an informational type,
     * warning or error.
     *
     * @return type the transform status message's type.
     * @see com.elnero.tx3.java.api.execution.StatusMessage.StatusType
     */
    public StatusType getType() {
        return type;
    }

    /**
     * The status of the transform run.
     *
     * @return state the run state of the transform.
     * @see com.elnero.tx3.java.api.execution.RunState
     */
    public RunState getState() {
        return state;
    }

    /**
     * Returns the text message.
     *
     * @return text the text message.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the result code.
     *
     * @return code the result code.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Returns the execution progress.
     *
     * @return progress the progress value.
     */
    public Integer getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        // The text, the code and the progress are left out of this output.
        return "StatusMessage{" +
                "type=" + type +
                ", state=" + state +
                '}';
    }

    /**
     * Transform execution status types.
     */
    public enum StatusType {
        /**
         * Informational message type.
         */
        INFO,
        /**
         * Warning message type.
         */
        WARNING,
        /**
         * Error message type.
         */
        ERROR,
        /**
         * Receives unrecognised type names only when the mapper reads unknown enum values as the
         * default. Otherwise such names fail parsing.
         */
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
