/*
 * Collects entity definition checks through chained calls and wraps them in one composite
 * constraint, joined with ALL unless setOperation picks another operation.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.discovery.EntityDefinition;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryConstraintBuilder {
    private final List<DiscoveryInputConstraint<EntityDefinition>> constraints = new ArrayList<>();
    private LogicalOperation operation = LogicalOperation.ALL;

    public DiscoveryConstraintBuilder withEntityType(String type) {
        constraints.add(new EntityDiscoveryTypeMatches(type));
        return this;
    }

    public DiscoveryConstraintBuilder withCategory(String category) {
        constraints.add(new EntityDiscoveryCategoryMatches(category));
        return this;
    }

    public DiscoveryConstraintBuilder withBaseEntity(String baseEntity) {
        constraints.add(new EntityDiscoveryBaseEntityMatches(baseEntity));
        return this;
    }

    public DiscoveryConstraintBuilder withProperty(String propertyName) {
        constraints.add(new PropertyDiscoveryExists(propertyName));
        return this;
    }

    public DiscoveryConstraintBuilder setOperation(LogicalOperation operation) {
        this.operation = operation;
        return this;
    }

    public DiscoveryInputConstraint<EntityDefinition> build() {
        // The operation is passed as its value string and parsed back with upper-casing, so that
        // value must name a LogicalOperation constant ignoring case, and a null operation throws
        // here. The builder's own list is handed over, so checks added after build also appear in
        // the built constraint.
        return new CompositeDiscoveryConstraint<>(constraints, operation.getValue());
    }
}
