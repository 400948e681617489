package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A button shown with a UI message: its label and the URL it opens.
 */
public class Button {
    private final String text;
    private final String url;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Button(@JsonProperty("text") final String text,
                  @JsonProperty("url") final String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
