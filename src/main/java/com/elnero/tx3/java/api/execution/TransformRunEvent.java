/*
 * Wraps one run event payload together with the time it occurred. The payload type is bounded by
 * TransformRunEventData, whose inputType property decides which subclass is read from the data
 * field.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformRunEvent<T extends TransformRunEventData> {

    /**
     * Timestamps are read and written as a date, a space, then a time with six fractional second
     * digits, in UTC.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone = "UTC")
    private final Instant timeStamp;

    private final T data;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformRunEvent(@JsonProperty("timeStamp")
                             final Instant timeStamp,
                             @JsonProperty("data")
                             final T data) {
        this.timeStamp = timeStamp;
        this.data = data;
    }

    public Instant getTimeStamp() {
        return timeStamp;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransformRunEvent<?> that = (TransformRunEvent<?>) o;
        // Equality of data defers to the payload class, so for a choice prompt only its options
        // are compared.
        return Objects.equals(timeStamp, that.timeStamp) &&
                Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeStamp, data);
    }
}
