/*
 * Provides shared string matching for constraints that compare one stored string against text
 * taken from the input. The constructor fixes the match type, using EQUALS when none is given, and
 * compiles a regex pattern once when REGEX is given. Subclasses then call matches with the
 * extracted text and their ignore-case setting.
 */
package com.elnero.tx3.java.api.constraints.execution.property;

import com.elnero.tx3.java.api.constraints.ConstraintStringMatchType;
import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.constraints.execution.InputConstraint;

import java.util.regex.Pattern;

/**
 * A constraint type to limit using String.matchMethods in multiple classes.
 */
public abstract class AbstractStringMatchConstraint extends InputConstraint {

    protected final String value;
    protected final ConstraintStringMatchType matchType;
    private final Pattern regexPattern;

    protected AbstractStringMatchConstraint(String value, ConstraintStringMatchType matchType) {
        this.value = value;
        if (matchType == null) {
            this.matchType = ConstraintStringMatchType.EQUALS;
        } else {
            this.matchType = matchType;
        }
        // Only the matchType argument is checked here, so a null argument, which becomes EQUALS,
        // leaves no pattern.
        this.regexPattern = (matchType == ConstraintStringMatchType.REGEX) ? Pattern.compile(value) : null;
    }

    protected boolean matches(String valueToCheck, Boolean ignoreCase) {
        String valueToCompare = this.value;
        // A null input never matches, whatever the match type.
        if (valueToCheck == null) return false;
        // Lowercasing both sides makes CONTAINS, STARTSWITH, ENDSWITH and EQUALS case-insensitive;
        // for example, "Width" with STARTSWITH "wid" matches only when ignoreCase is true. REGEX
        // uses the compiled pattern, so this flag does not affect it.
        if (ignoreCase != null && ignoreCase) {
            valueToCheck = valueToCheck.toLowerCase();
            valueToCompare = valueToCompare.toLowerCase();
        }

        switch (this.matchType) {
            case CONTAINS:
                return valueToCheck.contains(valueToCompare);
            case STARTSWITH:
                return valueToCheck.startsWith(valueToCompare);
            case ENDSWITH:
                return valueToCheck.endsWith(valueToCompare);
            case EQUALS:
                return valueToCheck.equals(valueToCompare);
            case EQUALSIGNORECASE:
                return valueToCheck.equalsIgnoreCase(valueToCompare);
            case REGEX:
                // matches() requires the whole string to fit the pattern, so the pattern "a.c"
                // matches "abc" but not "xabcx".
                return this.regexPattern != null && this.regexPattern.matcher(valueToCheck).matches();
            default:
                throw new IllegalArgumentException("Invalid matchType: " + this.matchType);
        }
    }

    /**
     * Return the constraint operation. Only `all` is supported at the moment.
     */
    @Override
    public LogicalOperation getConstraintOperation() {
        return LogicalOperation.ALL;
    }

    public String getValue() {
        return this.value;
    }

    public ConstraintStringMatchType getMatchType() {
        return this.matchType;
    }

    /**
     * Returns false by default; subclasses with an ignore-case flag override it.
     */
    public boolean getIgnoreCase() {
        return false;
    }
}
