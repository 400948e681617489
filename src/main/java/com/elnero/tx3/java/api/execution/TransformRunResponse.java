/*
 * Response wrapper that pairs a run result with a status, both read by Jackson from the result and
 * status properties. The result is held as the raw TransformRunResult type, so its event payload
 * type is not fixed here.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransformRunResponse {

  private final TransformRunResult result;
  private final TransformRunStatus status;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunResponse(@JsonProperty("result") TransformRunResult transformRunResult,
      @JsonProperty("status") TransformRunStatus transformRunStatus) {
    this.result = transformRunResult;
    this.status = transformRunStatus;
  }

  public TransformRunResult getResult() {
    return result;
  }

  public TransformRunStatus getStatus() {
    return status;
  }
}
