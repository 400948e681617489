/*
 * Holds one control of a multi-choice prompt: its id, its question text and its ChoicePrompt
 * options. It defines no equals or hashCode, so two controls with the same content compare only by
 * identity.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One control of a multi-choice prompt: a question and the options to choose from.
 */
public class ChoicePromptControl {
    private final String id;
    private final String text;
    private final List<ChoicePrompt> options;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public ChoicePromptControl(@JsonProperty("id") final String id,
                               @JsonProperty("text") final String text,
                               @JsonProperty("options") final List<ChoicePrompt> options) {
        this.id = id;
        this.text = text;
        // The options list is kept as given and stays null when the JSON has no "options" key.
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<ChoicePrompt> getOptions() {
        return options;
    }
}
