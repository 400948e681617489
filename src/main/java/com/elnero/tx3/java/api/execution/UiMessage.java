/*
 * User-facing message with text, a type string and optional buttons, read from JSON with unknown
 * properties ignored. Text and type are marked as required creator properties, so Jackson rejects
 * input that lacks either one.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UiMessage {

  private final String text;
  private final String type;
  private final List<Button> buttons;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public UiMessage(@JsonProperty(value = "text", required = true) String text,
      @JsonProperty(value = "type", required = true) String type,
      @JsonProperty("buttons") List<Button> buttons) {
    this.text = text;
    this.type = type;
    this.buttons = buttons;
  }

  public String getText() {
    return text;
  }

  public String getType() {
    return type;
  }

  public List<Button> getButtons() {
    // A null buttons list gives a fresh empty list on each call, so adding to the returned list
    // does not change the message. toString still prints the stored null.
    if (null == buttons) {
      return new ArrayList<>();
    }
    return buttons;
  }

  @Override
  public String toString() {
    return "Message{" + "text='" + text + '\'' + ", type='" + type + '\'' + ", buttons=" + buttons
        + '}';
  }
}
