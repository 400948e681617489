/*
 * Pairs an icon size with a blob string. Jackson requires both keys when it reads this class and
 * ignores any others.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IconDataDefinition {

	private final Integer size;
	private final String blob;

	@JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
	public IconDataDefinition(@JsonProperty(value = "size", required = true) Integer size,
			@JsonProperty(value = "blob", required = true) String blob) {
		this.size = size;
		this.blob = blob;
	}

	public Integer getSize() {
		return size;
	}

	public String getBlob() {
		return blob;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof IconDataDefinition))
			return false;
		IconDataDefinition icon = (IconDataDefinition) o;
		// The size is ignored here and in hashCode. For example, icons of size 16 and size 32 that
		// carry the same blob compare equal and hash alike.
		return Objects.equals(blob, icon.blob);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getBlob());
	}

	@Override
	public String toString() {
		return "IconDataDefinition{" + "size='" + size + '\'' +  ", blob='" + blob + '\'' + '}';
	}
}
