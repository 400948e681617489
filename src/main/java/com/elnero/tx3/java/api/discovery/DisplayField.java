/*
 * Carries one display entry as a name and content pair, read from JSON through the annotated
 * constructor; equality and hash code take both values, and Objects.equals lets two nulls count as
 * equal.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One entry of an entity's display information: a name and its content.
 */
public class DisplayField {

    private final String name;
    private final String content;

    /**
     * No key here is marked required, so a key missing from the JSON leaves its value null instead
     * of failing the read.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public DisplayField(@JsonProperty("name") String name,
                        @JsonProperty("content") String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisplayField that = (DisplayField) o;
        return Objects.equals(name, that.name) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, content);
    }
}
