/*
 * Snapshot of a transform run as read from JSON: run id, state, start and update times, an event
 * list, a total event count and an event pointer. Unknown properties are ignored, and the type
 * parameter fixes the event payload type for callers. Every field is set once through the Jackson
 * creator and exposed through a getter.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformRunResult<T extends TransformRunEventData> {
  final private long eventPointer;
  final private List<TransformRunEvent<T>> events;
  final private long eventCount;
  final private String runId;

  /**
   * Both timestamps are parsed with exactly six fractional-second digits, and because the text
   * carries no zone, the values are read as UTC.
   */
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone = "UTC")
  final private Instant startTime;

  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone = "UTC")
  final private Instant updateTime;
  final private RunState state;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunResult(@JsonProperty("startTime") Instant startTime,
      @JsonProperty("updateTime") Instant updateTime,
      @JsonProperty("eventPointer") long eventPointer,
      @JsonProperty("events") List<TransformRunEvent<T>> events,
      @JsonProperty("eventCount") long eventCount, @JsonProperty("runId") String runId,
      @JsonProperty("state") RunState state) {
    this.startTime = startTime;
    this.updateTime = updateTime;
    // The eventPointer and eventCount longs are kept separately from the events list, and nothing
    // here ties eventCount to the list size.
    this.eventPointer = eventPointer;
    this.events = events;
    this.eventCount = eventCount;
    this.runId = runId;
    this.state = state;
  }

  public long getEventPointer() {
    return eventPointer;
  }

  public List<TransformRunEvent<T>> getEvents() {
    return events;
  }

  public long getEventCount() {
    return eventCount;
  }

  public String getRunId() {
    return runId;
  }

  public Instant getStartTime() {
    return startTime;
  }

  public Instant getUpdateTime() {
    return updateTime;
  }

  public RunState getState() {
    return state;
  }
}
