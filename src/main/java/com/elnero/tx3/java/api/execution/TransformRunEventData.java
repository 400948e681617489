/*
 * Base for every run event payload, holding the kind of change and the kind of input it carries.
 * Jackson picks the concrete class from the inputType property.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * EXISTING_PROPERTY means no extra type field is written, because getInputType supplies it; each
 * subclass must therefore pass its own subtype name as inputType. visible = true also lets that
 * value reach the constructor. An inputType not listed below fails to deserialize by default.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "inputType",
        visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = TransformRunEntityEvent.class, name = "ENTITY"),
        @JsonSubTypes.Type(value = TransformRunLinkEvent.class, name = "LINK"),
        @JsonSubTypes.Type(value = TransformRunStatusMessageEvent.class, name = "STATUS_MESSAGE"),
        @JsonSubTypes.Type(value = TransformRunChoicePromptEvent.class, name = "CHOICE_PROMPT"),
        @JsonSubTypes.Type(value = TransformRunInputPromptEvent.class, name = "INPUT_PROMPT"),
        @JsonSubTypes.Type(value = TransformRunMultiChoicePromptEvent.class, name = "MULTI_CHOICE_PROMPT")
})
abstract public class TransformRunEventData {
    private final TransformRunEventType eventType;
    private final EventInputType inputType;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunEventData(@JsonProperty("eventType") final TransformRunEventType eventType,
                                 @JsonProperty("inputType") final EventInputType inputType) {
        this.eventType = eventType;
        this.inputType = inputType;
    }

    public TransformRunEventType getEventType() {
        return eventType;
    }

    public EventInputType getInputType() {
        return inputType;
    }
}
