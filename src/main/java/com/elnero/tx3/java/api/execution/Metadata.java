package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Statistics are taken as sent. Nothing here checks them against the entities or links of a Graph.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Metadata {
    private final Map<String, Integer> entitiesTypesStat;
    private final int entitiesTotalCount;
    private final int linksTotalCount;
    private final int rootEntitiesCount;

    /**
     * The three counts are primitive ints. With Jackson's default settings, a missing or null
     * count becomes 0 rather than failing, so an absent count cannot be told apart from a real
     * zero.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Metadata(@JsonProperty("entitiesTypesStat")
                    final Map<String, Integer> entitiesTypesStat,
                    @JsonProperty("entitiesTotalCount")
                    final int entitiesTotalCount,
                    @JsonProperty("linksTotalCount")
                    final int linksTotalCount,
                    @JsonProperty("rootEntitiesCount")
                    final int rootEntitiesCount) {
        // The statistics map is stored by reference and may be null if the field was absent.
        this.entitiesTypesStat = entitiesTypesStat;
        this.entitiesTotalCount = entitiesTotalCount;
        this.linksTotalCount = linksTotalCount;
        this.rootEntitiesCount = rootEntitiesCount;
    }

    /**
     * Returns the statistics map by entity type.
     *
     * @return entitiesTypesStat the entity type statistics.
     */
    public Map<String, Integer> getEntitiesTypesStat() {
        return entitiesTypesStat;
    }

    /**
     * Returns the total number of entities in the graph.
     *
     * @return entitiesTotalCount the entities count.
     */
    public int getEntitiesTotalCount() {
        return entitiesTotalCount;
    }

    /**
     * Returns the total number of links in the graph.
     *
     * @return linksTotalCount the links count.
     */
    public int getLinksTotalCount() {
        return linksTotalCount;
    }

    /**
     * Returns the total number of entities with no incoming links.
     *
     * @return rootEntitiesCount the root entities' count.
     */
    public int getRootEntitiesCount() {
        return rootEntitiesCount;
    }

    @Override
    public String toString() {
        return "MetaData{" +
                "entitiesTypesStat=" + entitiesTypesStat +
                ", entitiesTotalCount=" + entitiesTotalCount +
                ", linksTotalCount=" + linksTotalCount +
                ", rootEntitiesCount=" + rootEntitiesCount +
                '}';
    }

}
