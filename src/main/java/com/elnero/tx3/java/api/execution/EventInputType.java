package com.elnero.tx3.java.api.execution;

/**
 * What a run event carries. Each name is the "inputType" subtype name registered on
 * TransformRunEventData.
 */
public enum EventInputType {
    ENTITY,
    LINK,
    STATUS_MESSAGE,
    CHOICE_PROMPT,
    INPUT_PROMPT,
    MULTI_CHOICE_PROMPT
}
