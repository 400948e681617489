/*
 * Jackson builds this prompt event, which asks the user for a list of inputs. The creator maps the
 * id, message, inputs and timeout JSON properties, and passes the fixed INPUT_PROMPT input type to
 * the prompt superclass.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class TransformRunInputPromptEvent extends TransformRunPromptEvent {

  private final List<InputPrompt> inputs;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunInputPromptEvent(@JsonProperty("id") String id,
      @JsonProperty("message") String message, @JsonProperty("inputs") List<InputPrompt> inputs,
      @JsonProperty("timeout") Integer timeout) {
    super(id, EventInputType.INPUT_PROMPT, message, timeout);
    this.inputs = inputs;
  }

  public List<InputPrompt> getInputs() {
    return inputs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransformRunInputPromptEvent that = (TransformRunInputPromptEvent) o;
    // Equality and the hash code below use only the inputs list, so the id, message and timeout
    // play no part in comparisons or in hash-based collections.
    return Objects.equals(inputs, that.inputs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(inputs);
  }
}
