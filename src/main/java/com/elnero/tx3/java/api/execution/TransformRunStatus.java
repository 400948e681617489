/*
 * Run status made of a numeric code and a list of UI messages, read from JSON with unknown
 * properties ignored. By default Jackson reads a missing code as 0, because the field is a
 * primitive int, and leaves uiMessages null when that property is absent.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformRunStatus {

  private final List<UiMessage> uiMessages;
  private final int code;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunStatus(@JsonProperty("uiMessages") List<UiMessage> uiMessages,
      @JsonProperty("code") int code) {
    this.uiMessages = uiMessages;
    this.code = code;
  }

  public List<UiMessage> getUiMessages() {
    return uiMessages;
  }

  public int getCode() {
    return code;
  }
}
