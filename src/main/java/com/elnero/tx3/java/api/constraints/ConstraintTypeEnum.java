/*
 * Kinds of input a constraint applies to, plus a kind for groups.
 */
package com.elnero.tx3.java.api.constraints;

public enum ConstraintTypeEnum {
    ENTITY, GRAPH, LINK, PROPERTY, GROUP_CONSTRAINT
}
