/*
 * Keeps the id and label text of one requested value, read through the annotated constructor, with
 * equality and hash code over both so prompts with the same id and text compare equal.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One value asked for by an input prompt.
 */
public class InputPrompt {
    private final String id;
    private final String text;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public InputPrompt(@JsonProperty("id") final String id,
                       @JsonProperty("text") final String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InputPrompt that = (InputPrompt) o;
        // Objects.equals makes a null id or text equal another null.
        return Objects.equals(id, that.id) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, text);
    }
}
