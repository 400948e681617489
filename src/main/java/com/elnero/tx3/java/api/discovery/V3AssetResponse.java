/*
 * Bundles the five lists produced by discovery into one value object that its constructor builds
 * directly, with no Jackson annotations. The lists are stored and returned by reference, and
 * equals, hashCode and toString delegate to each list's own methods.
 */
package com.elnero.tx3.java.api.discovery;

import java.util.List;
import java.util.Objects;

/**
 * Holds the entities, icons, machines, transform sets and OAuth services
 * returned by discovery.
 */
public class V3AssetResponse {

    private final List<EntityDefinition> entities;
    private final List<IconDataDefinition> icons;
    private final List<MachineDefinition> machines;
    private final List<TransformSetDefinition> transformSets;
    private final List<OAuthAuthenticatorInfo> oAuthService;

    /**
     * Any argument may be null: Objects.equals and Objects.hash handle null, so two responses with
     * null in the same slots are equal.
     */
    public V3AssetResponse(List<EntityDefinition> entities, List<IconDataDefinition> icons, List<MachineDefinition> machines, List<TransformSetDefinition> transformSets, List<OAuthAuthenticatorInfo> oAuthService) {
        this.entities = entities;
        this.icons = icons;
        this.machines = machines;
        this.transformSets = transformSets;
        this.oAuthService = oAuthService;
    }

    public List<EntityDefinition> getEntities() {
        return entities;
    }

    public List<IconDataDefinition> getIcons() {
        return icons;
    }

    public List<MachineDefinition> getMachines() {
        return machines;
    }

    public List<TransformSetDefinition> getTransformSets() {
        return transformSets;
    }

    public List<OAuthAuthenticatorInfo> getOAuthService() {
        return oAuthService;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V3AssetResponse that = (V3AssetResponse) o;
        // List equality depends on order, so the same entities in a different order make two
        // responses unequal.
        return Objects.equals(entities, that.entities) &&
                Objects.equals(icons, that.icons) &&
                Objects.equals(machines, that.machines) &&
                Objects.equals(transformSets, that.transformSets) &&
                Objects.equals(oAuthService, that.oAuthService);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entities, icons, machines, transformSets, oAuthService);
    }

    /**
     * Each list prints through its elements' toString, so a response with many entries yields one
     * long string.
     */
    @Override
    public String toString() {
        return "V3AssetResponse{" +
                "entities=" + entities +
                ", icons=" + icons +
                ", machines=" + machines +
                ", transformSets=" + transformSets +
                ", oAuthService=" + oAuthService +
                '}';
    }
}
