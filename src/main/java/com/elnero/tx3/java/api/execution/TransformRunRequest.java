/*
 * Request body for running a transform: a graph input plus a result limit, a list of settings and
 * an execution context. Jackson can build it from JSON, ignoring unknown fields. Callers can
 * instead use the nested builder, which derives the input's metadata from a graph or an entity
 * list and sets the limit to 12 by default. After construction the settings list is never null.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformRunRequest {

  private final TransformRunInput input;
  private final int limit;
  private final List<TransformRunSetting> transformSettings;
  private final TransformRunExecutionContext runExecutionContext;

  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public TransformRunRequest(@JsonProperty("input") TransformRunInput input,
      @JsonProperty("limit") int limit,
      @JsonProperty("transformSettings") List<TransformRunSetting> transformSettings,
      @JsonProperty("transformRunExecutionContext") TransformRunExecutionContext transformRunExecutionContext) {
    this.input = input;
    this.limit = limit;
    // A missing transformSettings property, or a null passed through the builder's settings
    // method, becomes an empty mutable list, so getTransformSettings never returns null.
    if (null == transformSettings) {
      this.transformSettings = new ArrayList<>();
    } else {
      this.transformSettings = transformSettings;
    }
    this.runExecutionContext = transformRunExecutionContext;
  }

  public TransformRunInput getInput() {
    return input;
  }

  public int getLimit() {
    return limit;
  }

  public List<TransformRunSetting> getTransformSettings() {
    return transformSettings;
  }

  public TransformRunExecutionContext getTransformRunExecutionContext() {
    return runExecutionContext;
  }

  /**
   * Fluent builder. Both constructors build the input immediately, so the input is fixed from the
   * start and only the limit, the settings and the context can change before build.
   */
  public static class RequestBuilder {

    private static final int DEFAULT_LIMIT = 12;

    private final TransformRunInput input;
    private int limit;
    private List<TransformRunSetting> settings;
    private TransformRunExecutionContext runContext;

    public RequestBuilder(Graph graph) {
      limit = DEFAULT_LIMIT;
      settings = new ArrayList<>();
      // The metadata takes the graph's entity-type statistics and its entity, link and root-entity
      // counts, and is paired with the same graph in the input.
      Metadata metadata =
          new Metadata(graph.getEntityTypesStat(), graph.getEntityCount(), graph.getLinkCount(),
              graph.getRootEntityCount());
      this.input = new TransformRunInput(metadata, graph);
    }

    public RequestBuilder(List<Entity> entities) {
      limit = DEFAULT_LIMIT;
      settings = new ArrayList<>();
      // Wraps the entities in a new Graph, then fills the metadata the same way as the graph
      // constructor.
      Graph graph = new Graph(entities);
      Metadata metadata =
          new Metadata(graph.getEntityTypesStat(), graph.getEntityCount(), graph.getLinkCount(),
              graph.getRootEntityCount());
      this.input = new TransformRunInput(metadata, graph);
    }

    public RequestBuilder limits(int count) {
      this.limit = count;
      return this;
    }

    public RequestBuilder settings(List<TransformRunSetting> settings) {
      this.settings = settings;
      return this;
    }

    public RequestBuilder runContext(TransformRunExecutionContext runContext) {
      this.runContext = runContext;
      return this;
    }


    /**
     * runContext stays null unless runContext was called. Each build creates a new request, but
     * all of them share the same input and settings list objects.
     */
    public TransformRunRequest build() {
      return new TransformRunRequest(input, limit, settings, runContext);
    }
  }

  public static RequestBuilder builder(Graph graph) {
    return new RequestBuilder(graph);
  }

  public static RequestBuilder builder(List<Entity> entities) {
    return new RequestBuilder(entities);
  }
}
