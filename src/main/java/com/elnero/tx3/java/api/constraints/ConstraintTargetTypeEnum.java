/*
 * Lists which part of a property or entity a constraint is aimed at.
 */
package com.elnero.tx3.java.api.constraints;

public enum ConstraintTargetTypeEnum {
    PROPERTY_NAME,
    PROPERTY_VALUE,
    PROPERTY_DISPLAY_NAME,
    PROPERTY_TYPE,
    ENTITY_TYPE,
    BASE_ENTITY_TYPE,
}
