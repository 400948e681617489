package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Represents a property of an entity or link.
 */
public class Property {
    /**
     * This class has no ignoreUnknown annotation, so with default mapper settings an unknown JSON
     * field fails parsing. The value is a plain Object, so Jackson fills it with whatever type the
     * JSON suggests: String, Integer, Double, Boolean, List or Map.
     */
    private final Object value;
    private final String name;
    private final String displayName;
    private final PropertyType type;
    private final MatchingRule matchingRule;


    /**
     * Jackson rejects a property whose JSON lacks "value", "name" or "type". The display name and
     * the matching rule may be absent and then arrive as null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public Property(@JsonProperty(value = "value", required = true)
                    final Object value,
                    @JsonProperty(value = "name", required = true)
                    final String name,
                    @JsonProperty("displayName")
                    final String displayName,
                    @JsonProperty(value = "type", required = true)
                    final PropertyType type,
                    @JsonProperty("matchingRule")
                    final MatchingRule matchingRule) {
        this.value = value;
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.matchingRule = matchingRule;
    }

    /**
     * A convenience constructor for building properties in code. The matching rule is always null
     * here.
     */
    public Property(final Object value,
                    final String name,
                    final String displayName,
                    final PropertyType type) {
        this.value = value;
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.matchingRule = null;
    }

    /**
     * Returns the value of the property.
     *
     * @return value the property value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Returns the name of the property.
     *
     * @return name the name of the property.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the display name of the property.
     *
     * @return displayName the property's display name.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the property type.
     *
     * @return type the property type.
     * @see com.elnero.tx3.java.api.execution.Property.PropertyType
     */
    public PropertyType getType() {
        return type;
    }

    /**
     * Returns the property matching rule.
     *
     * @return matchingRule the matching rule
     * @see com.elnero.tx3.java.api.execution.Property.MatchingRule
     */
    public MatchingRule getMatchingRule() {
        return matchingRule;
    }

    /**
     * Property matching rule.
     */
    public enum MatchingRule {
        /**
         * Strict matching.
         */
        @JsonProperty("strict")
        STRICT,
        /**
         * Loose matching.
         */
        @JsonProperty("loose")
        LOOSE
    }

    /**
     * Property field types.
     */
    public enum PropertyType {

        /**
         * String type.
         */
        @JsonEnumDefaultValue
        STRING,
        /**
         * Integer type.
         */
        INT,
        /**
         * Decimal type.
         */
        DOUBLE,
        /**
         * Boolean type.
         */
        BOOLEAN,
        /**
         * Date type.
         */
        DATE,
        /**
         * Date-time type.
         */
        DATE_TIME,
        /**
         * Date range type.
         */
        DATE_RANGE,
        /**
         * Timespan type.
         */
        TIME_SPAN,
        /**
         * URL string type.
         */
        URL,
        /**
         * Color type.
         */
        COLOR,
        /**
         * Entity type.
         */
        ENTITY
    }

    /**
     * Values are compared with Object.equals, so an Integer 1 and a Long 1 count as different
     * values. Enum fields are compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Property property = (Property) o;
        return Objects.equals(value, property.value) &&
                Objects.equals(name, property.name) &&
                Objects.equals(displayName, property.displayName) &&
                type == property.type &&
                matchingRule == property.matchingRule;
    }

    /**
     * Hashes the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(value, name, displayName, type, matchingRule);
    }
}
