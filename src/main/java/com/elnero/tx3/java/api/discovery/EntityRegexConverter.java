/*
 * Carries a regular expression pattern and an optional list of group names, read from JSON with
 * regex required and unknown keys ignored.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityRegexConverter {

	private final String regex;
	private final List<String> groups;

	@JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
	public EntityRegexConverter(@JsonProperty(value = "regex", required = true) String regex,
			@JsonProperty("groups") List<String> groups) {
		this.regex = regex;
		this.groups = groups;
	}

	public String getRegex() {
		return regex;
	}

	public List<String> getGroups() {
		return groups;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof EntityRegexConverter))
			return false;
		EntityRegexConverter prop = (EntityRegexConverter) o;
		// Only the pattern decides equality. Two converters with the same regex but group lists
		// [a] and [b] compare equal, hashCode hashes just that one field, and toString prints only
		// the regex.
		return Objects.equals(regex, prop.regex);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getRegex());
	}

	@Override
	public String toString() {
		return "EntityRegexConverter{" + "regex='" + regex + '\'' + '}';
	}
}
