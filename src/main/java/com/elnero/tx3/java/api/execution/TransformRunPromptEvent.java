/*
 * Stores the id, message and optional timeout that prompt events share, and hands the base class a
 * null event type together with the subclass's inputType; the Integer timeout stays null when a
 * prompt gives none.
 */
package com.elnero.tx3.java.api.execution;

/**
 * Base of the events that ask the user something. Prompts carry no event type.
 */
public abstract class TransformRunPromptEvent extends TransformRunEventData {
    private final String id;
    private final String message;
    private final Integer timeout;

    protected TransformRunPromptEvent(final String id, final EventInputType inputType,
                                      final String message, final Integer timeout) {
        super(null, inputType);
        this.id = id;
        this.message = message;
        this.timeout = timeout;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTimeout() {
        return timeout;
    }
}
