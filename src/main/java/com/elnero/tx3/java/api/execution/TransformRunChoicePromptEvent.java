/*
 * Carries a choice prompt sent during a transform run: the list of options, plus a deprecated
 * default option id and control setting. The constructor passes id, message and timeout to the
 * prompt base class and fixes the input type to CHOICE_PROMPT, the name under which
 * TransformRunEventData selects this class.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class TransformRunChoicePromptEvent extends TransformRunPromptEvent {
    private final List<ChoicePrompt> options;

    /**
     * Deprecated like its getter, but still filled from the JSON defaultOptionId property.
     */
    @Deprecated
    private String defaultOptionId;

    @Deprecated
    private final ChoicePromptControl control;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunChoicePromptEvent(@JsonProperty("id")
                                         final String id,
                                         @JsonProperty("message")
                                         String message,
                                         @JsonProperty("options")
                                         final List<ChoicePrompt> options,
                                         @JsonProperty("defaultOptionId")
                                         final String defaultOptionId,
                                         @JsonProperty("timeout")
                                         final Integer timeout,
                                         @JsonProperty("control")
                                         final ChoicePromptControl control) {
        // The input type is always CHOICE_PROMPT here, whatever the payload says, so a serialized
        // event carries the subtype name that reads it back as this class.
        super(id, EventInputType.CHOICE_PROMPT, message, timeout);
        this.options = options;
        this.defaultOptionId = defaultOptionId;
        this.control = control;
    }

    public List<ChoicePrompt> getOptions() {
        return options;
    }

    @Deprecated
    public String getDefaultOptionId() {
        return defaultOptionId;
    }

    public ChoicePromptControl getControl() {
        return control;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransformRunChoicePromptEvent that = (TransformRunChoicePromptEvent) o;
        // Equality and the hash use only options, so two events with the same option list compare
        // equal even when id, message, timeout, default option or control differ.
        return Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(options);
    }
}
