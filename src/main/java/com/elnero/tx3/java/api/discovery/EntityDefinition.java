/*
 * Holds one entity type as read from JSON by Jackson: the annotated constructor receives each
 * property by name, unknown JSON keys are dropped, and the object is not changed afterwards.
 * Nested values such as properties, overlays, the regex converter and actions arrive as their own
 * deserialized types and are stored as given. Equality, hashing and the text form all use the same
 * twelve fields, so the regex converter and the actions play no part in them.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityDefinition {
	private final String id;
	private final String displayName;
	private final String displayNamePlural;
	private final String iconResource;
	private final String category;
	/**
	 * These three are boxed so that a missing JSON key can be told apart from a value: Jackson
	 * leaves them null when the key is absent.
	 */
	private final Boolean visible;
	private final Boolean allowedRoot;
	private final Integer conversionOrder;
	private final String description;
	private final EntityProperties properties;
	private final List<String> baseEntities;
	private final List<V3EntityOverlay> overlays;
	private final EntityRegexConverter regexConverter;
	private final List<EntityAction> actions;

	/**
	 * Only id and displayName are required, and Jackson fails the read when either key is missing.
	 * Every other parameter is null when its key is absent. Parameters bind by JSON name, so their
	 * order here (description comes before category) need not match the field order.
	 */
	@JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
	public EntityDefinition(@JsonProperty(value = "id", required = true) String id,
			@JsonProperty(value = "displayName", required = true) String displayName,
			@JsonProperty("displayNamePlural") String displayNamePlural,
			@JsonProperty("iconResource") String iconResource, @JsonProperty("description") String description,
			@JsonProperty("category") String category, @JsonProperty("visible") Boolean visible,
			@JsonProperty("allowedRoot") Boolean allowedRoot,
			@JsonProperty("conversionOrder") Integer conversionOrder,
			@JsonProperty("baseEntities") List<String> baseEntities,
			@JsonProperty("overlays") List<V3EntityOverlay> overlays,
			@JsonProperty("properties") EntityProperties properties,
			@JsonProperty("regexConverter") EntityRegexConverter regexConverter,
			@JsonProperty("actions") List<EntityAction> actions) {
		this.id = id;
		this.displayName = displayName;
		this.displayNamePlural = displayNamePlural;
		this.iconResource = iconResource;
		this.description = description;
		this.category = category;
		this.visible = visible;
		this.allowedRoot = allowedRoot;
		this.conversionOrder = conversionOrder;
		// Lists are stored by reference, so the getters return the same list objects Jackson
		// built, and a caller's changes to them show up in equals and hashCode.
		this.baseEntities = baseEntities;
		this.overlays = overlays;
		this.properties = properties;
		this.regexConverter = regexConverter;
		this.actions = actions;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayNamePlural() {
		return displayNamePlural;
	}

	public String getIconResource() {
		return iconResource;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * This unboxes the stored Boolean, so on a definition read without a visible key it throws
	 * NullPointerException instead of returning false.
	 */
	public boolean isVisible() {
		return visible;
	}

	public boolean isAllowedRoot() {
		return allowedRoot;
	}

	/**
	 * The same unboxing applies here: a missing conversionOrder throws NullPointerException
	 * instead of giving 0.
	 */
	public int getConversionOrder() {
		return conversionOrder;
	}

	public String getDescription() {
		return description;
	}

	public EntityProperties getProperties() {
		return properties;
	}

	public List<String> getBaseEntities() {
		return baseEntities;
	}

	public List<V3EntityOverlay> getOverlays() {
		return overlays;
	}

	public List<EntityAction> getActions() {
		return actions;
	}

	public EntityRegexConverter getRegexConverter() {
		return regexConverter;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Using instanceof rather than a class check lets a subclass instance equal a base
		// instance whose twelve compared fields match.
		if (!(o instanceof EntityDefinition))
			return false;
		EntityDefinition entity = (EntityDefinition) o;
		// regexConverter and actions are left out, so two definitions that differ only there
		// compare equal. hashCode below hashes the same twelve fields, which keeps the two methods
		// consistent.
		return Objects.equals(id, entity.id) && Objects.equals(displayName, entity.displayName)
				&& Objects.equals(displayNamePlural, entity.displayNamePlural)
				&& Objects.equals(iconResource, entity.iconResource) && Objects.equals(category, entity.category)
				&& Objects.equals(visible, entity.visible) && Objects.equals(allowedRoot, entity.allowedRoot)
				&& Objects.equals(conversionOrder, entity.conversionOrder)
				&& Objects.equals(description, entity.description) && Objects.equals(properties, entity.properties)
				&& Objects.equals(baseEntities, entity.baseEntities) && Objects.equals(overlays, entity.overlays);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, displayName, displayNamePlural, iconResource, category, visible,
				allowedRoot, conversionOrder, description, properties, baseEntities, overlays);
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes, and regexConverter and actions are not printed.
		return "EntityDefinition{" + "id='" + id + '\'' + ", displayName='" + displayName + '\''
				+ ", displayNamePlural='" + displayNamePlural + '\'' + ", iconResource='" + iconResource + '\''
				+ ", category='" + category + '\'' + ", visible=" + visible + ", allowedRoot=" + allowedRoot
				+ ", conversionOrder=" + conversionOrder + ", description='" + description + '\'' + ", properties="
				+ properties + ", baseEntities=" + baseEntities + ", overlays=" + overlays + '}';
	}
}
