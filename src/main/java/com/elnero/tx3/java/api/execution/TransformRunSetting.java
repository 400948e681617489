package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A transform setting sent with a run request. The value holds whatever JSON type it is given.
 */
public class TransformRunSetting {
    private final String name;
    private final Object value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunSetting(@JsonProperty("name") final String name,
                               @JsonProperty("value") final Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
