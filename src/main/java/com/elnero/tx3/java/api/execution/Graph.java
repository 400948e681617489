package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Represents a graph document with a list of entities and links.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Graph {
    private final List<Entity> entities;
    private final List<Link> links;

    /**
     * The lists are kept exactly as received. If "entities" or "links" is absent, that list is
     * null, and the count, statistics and root methods need both lists to be non-null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Graph(@JsonProperty("entities")
                 final List<Entity> entities,
                 @JsonProperty("links")
                 final List<Link> links) {
        this.entities = entities;
        this.links = links;
    }

    /**
     * Starts with mutable lists so that addEntity and addLink can append to them.
     */
    public Graph() {
        this.entities = new ArrayList<>();
        this.links = new ArrayList<>();
    }

    /**
     * Links start empty and mutable. The entity list is used as given, so addEntity works only if
     * that list accepts additions.
     */
    public Graph(final List<Entity> entities) {
        this.entities = entities;
        this.links = new ArrayList<>();
    }

    /**
     * Returns the list of entities in the graph.
     *
     * @return entities the list of entities.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * Returns the list of links in the graph.
     *
     * @return links the list of links.
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * Returns the total number of entities in the graph.
     *
     * @return entityCount the entity count.
     */
    @JsonIgnore
    public int getEntityCount() {
        return entities.size();
    }

    /**
     * Returns the total number of links in the graph.
     *
     * @return linkCount the link count.
     */
    @JsonIgnore
    public int getLinkCount() {
        return links.size();
    }

    /**
     * Returns the number of entities that are not targets of links.
     *
     * @return rootEntityCount the root entity count.
     */
    @JsonIgnore
    public int getRootEntityCount() {
        return getRootEntities().size();
    }

    /**
     * Adds an entity to the graph.
     *
     * @param entity the entity to add.
     * @return entity the added entity.
     */
    public Entity addEntity(Entity entity) {
        this.entities.add(entity);
        return entity;
    }

    /**
     * Adds a link to the graph.
     *
     * @param link the link to add.
     * @return link the added link.
     */
    public Link addLink(Link link) {
        this.links.add(link);
        return link;
    }

    /**
     * Returns an entity type measurement map of the graph.
     *
     * @return entitiesTypesStat the entity type statistics.
     */
    @JsonIgnore
    public Map<String, Integer> getEntityTypesStat() {
        // Skips entities whose base list is null. Every other entity counts once for its own type
        // and once for each base type. For example, two entities of type "x.B" with bases ["x.A"]
        // give {x.A=2, x.B=2}.
        return this.entities.stream()
                .filter(entity -> entity.getBaseEntities() != null)
                .flatMap(entity -> Stream.concat(entity.getBaseEntities().stream(), Stream.of(entity.getType())))
                .collect(Collectors.toMap(e -> e, e -> 1, Integer::sum));
    }

    /**
     * Returns the list of entities in the graph without incoming links.
     *
     * @return rootEntities the root entities.
     */
    @JsonIgnore
    public List<Entity> getRootEntities() {
        // This is a nested scan costing entities × links comparisons. An entity is a root only if
        // no link's targetId equals its id, so an entity linked to itself is not a root.
        List<Entity> rootEntities = new ArrayList<>();
        for (Entity entity : entities) {
            boolean isRoot = true;
            for (Link link : links) {
                if (link.getTargetId() != null && link.getTargetId().equals(entity.getId())) {
                    isRoot = false;
                    break;
                }
            }
            if (isRoot) {
                rootEntities.add(entity);
            }
        }
        return rootEntities;
    }

    @Override
    public String toString() {
        // Prints every entity and link in full, so the output grows with the size of the graph.
        return "Graph{" +
                "entities=" + entities +
                ", links=" + links +
                '}';
    }
}
