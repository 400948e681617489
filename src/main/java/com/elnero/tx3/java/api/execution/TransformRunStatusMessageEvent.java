/*
 * Event payload that wraps a status message. Jackson supplies eventType and statusMessage, and the
 * constructor fixes the input type to STATUS_MESSAGE, so the data type is known without reading it
 * from JSON.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransformRunStatusMessageEvent extends TransformRunEventData {

  private final StatusMessage statusMessage;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunStatusMessageEvent(@JsonProperty("eventType") TransformRunEventType eventType,
      @JsonProperty("statusMessage") StatusMessage statusMessage) {
    super(eventType, EventInputType.STATUS_MESSAGE);
    this.statusMessage = statusMessage;
  }

  public StatusMessage getStatusMessage() {
    return statusMessage;
  }
}
