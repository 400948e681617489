/*
 * Event payload that carries one link. Jackson supplies eventType and link, and the constructor
 * always tags the event with the LINK input type.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransformRunLinkEvent extends TransformRunEventData {

  private final Link link;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunLinkEvent(@JsonProperty("eventType") TransformRunEventType eventType,
      @JsonProperty("link") Link link) {
    super(eventType, EventInputType.LINK);
    this.link = link;
  }

  public Link getLink() {
    return link;
  }
}
