/*
 * Prompt event that offers choice controls, built by Jackson from id, message, timeout and
 * controls. The input type is fixed to MULTI_CHOICE_PROMPT and is not read from JSON.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TransformRunMultiChoicePromptEvent extends TransformRunPromptEvent {

  private final List<ChoicePromptControl> controls;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunMultiChoicePromptEvent(@JsonProperty("id") String id,
      @JsonProperty("message") String message, @JsonProperty("timeout") Integer timeout,
      @JsonProperty("controls") List<ChoicePromptControl> controls) {
    super(id, EventInputType.MULTI_CHOICE_PROMPT, message, timeout);
    // The list is stored as given, so a missing controls property leaves it null.
    this.controls = controls;
  }

  public List<ChoicePromptControl> getControls() {
    return controls;
  }
}
