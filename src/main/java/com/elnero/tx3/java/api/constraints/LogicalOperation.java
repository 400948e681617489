package com.elnero.tx3.java.api.constraints;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * How a composite joins the results of its child constraints.
 */
public enum LogicalOperation {
    ANY("any"),
    ALL("all"),
    NONE("none");

    private final String value;

    private LogicalOperation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches the wire value ignoring case, so "all" and "ALL" both give ALL. An unknown or null
     * value returns null instead of throwing.
     */
    @JsonCreator
    public static LogicalOperation getItem(String value) {
        for (LogicalOperation item : LogicalOperation.values()) {
            if (item.getValue().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }
}
