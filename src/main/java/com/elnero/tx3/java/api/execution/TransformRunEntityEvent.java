/*
 * Carries one entity added, updated or deleted during a transform run.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransformRunEntityEvent extends TransformRunEventData {
    private final Entity entity;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunEntityEvent(@JsonProperty("type") final TransformRunEventType eventType,
                                   @JsonProperty("entity") final Entity entity) {
        // The event kind comes from the JSON type property, and the input type is fixed to ENTITY
        // to match its subtype name.
        super(eventType, EventInputType.ENTITY);
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
