/*
 * Names the ways a string constraint can compare text; each constant carries a lowercase wire
 * name, and Jackson builds a constant from JSON through getItem, matching that name ignoring case.
 */
package com.elnero.tx3.java.api.constraints;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum ConstraintStringMatchType {
    CONTAINS("contains"),
    STARTSWITH("startswith"),
    ENDSWITH("endswith"),
    EQUALS("equals"),
    EQUALSIGNORECASE("equalsignorecase"),
    REGEX("regex");

    private final String value;

    private ConstraintStringMatchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @JsonCreator
    public static ConstraintStringMatchType getItem(String value) {
        for (ConstraintStringMatchType item : ConstraintStringMatchType.values()) {
            if (item.getValue().equalsIgnoreCase(value)) {
                return item;
            }
        }
        // No wire name matched, which includes a null argument because equalsIgnoreCase(null) is
        // false, so callers get null rather than an exception.
        return null;
    }
}
