/*
 * Describes one side of a transform, its input or its output, as read from JSON. A side has an
 * input type, an operator, a list of type ids, a property input type with property names, and an
 * input constraint. Every key is optional and unknown keys are ignored. Equality, hashing and the
 * text form use five fields and leave out the input constraint.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;
import com.elnero.tx3.java.api.execution.TransformInputType;
import com.elnero.tx3.java.api.execution.TransformPropertyInputType;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformDiscoveryIO {
    private final TransformInputType type;
    /**
     * An unrecognised operator string becomes UNKNOWN only when Jackson's
     * read-unknown-enum-as-default feature is enabled; otherwise the read fails.
     */
    private final TransformInputOperator operator;
    private final List<String> typeIds;
    private final TransformPropertyInputType propertyInputType;
    private final List<String> properties;
    private final InputConstraint inputConstraint;

    /**
     * Parameters bind by JSON name, so inputConstraint being fourth among the parameters but last
     * among the assignments has no effect on reading. Absent keys give null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformDiscoveryIO(@JsonProperty("type") TransformInputType type,
                                  @JsonProperty("operator") TransformInputOperator operator,
                                  @JsonProperty("typeIds") List<String> typeIds,
                                  @JsonProperty("inputConstraint") InputConstraint inputConstraint,
                                  @JsonProperty("propertyInputType") TransformPropertyInputType propertyInputType,
                                  @JsonProperty("properties") List<String> properties) {
        this.type = type;
        this.operator = operator;
        this.typeIds = typeIds;
        this.propertyInputType = propertyInputType;
        this.properties = properties;
        this.inputConstraint = inputConstraint;
    }

    public TransformInputType getType() {
        return type;
    }

    public TransformInputOperator getOperator() {
        return operator;
    }

    public List<String> getTypeIds() {
        return typeIds;
    }

    public TransformPropertyInputType getPropertyInputType() {
        return propertyInputType;
    }

    public List<String> getProperties() {
        return properties;
    }

    public InputConstraint getInputConstraint() {
        return inputConstraint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransformDiscoveryIO that = (TransformDiscoveryIO) o;
        // type and operator are compared with ==, which for the operator enum is value equality.
        // inputConstraint takes no part, so two sides that differ only in their constraint compare
        // equal and hash alike.
        return type == that.type && operator == that.operator && Objects.equals(typeIds, that.typeIds) && Objects.equals(properties, that.properties) && Objects.equals(propertyInputType, that.propertyInputType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, operator, typeIds, properties, propertyInputType);
    }

    @Override
    public String toString() {
        return "TransformDiscoveryIO{" + "type=" + type + ", operator=" + operator + ", typeIds=" + typeIds + ", propertyInputType=" + propertyInputType + ", properties=" + properties + '}';
    }
}
