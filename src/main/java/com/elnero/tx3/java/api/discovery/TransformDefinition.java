/*
 * Describes one transform as read from JSON: its identity and version, input and output
 * descriptions, settings, capabilities, entity count limits, set memberships, string metadata and
 * an authenticator name. Jackson builds it through the annotated constructor, with name and
 * version required and unknown keys ignored. The nested input and output arrive as
 * TransformDiscoveryIO objects. Equality, hashing and the text form use one shared set of fields
 * that leaves out transformCapabilities.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformDefinition {

    /**
     * Unlike name, the id is optional and is null when the JSON has none.
     */
    private final String id;
    private final String name;
    private final TransformDiscoveryIO input;
    private final TransformDiscoveryIO output;
    private final List<TransformSetting> transformSettings;
    private final List<String> transformCapabilities;
    private final String displayName;
    private final String description;
    private final String author;
    private final String owner;
    private final String disclaimer;
    private final String version;
    /**
     * These are primitives, so a missing maxEntityInputCount or maxEntityOutputCount key reads as
     * 0, not null.
     */
    private final int maxEntityInputCount;
    private final int maxEntityOutputCount;
    private final List<String> sets;
    private final Map<String, String> metadata;
    private final String authenticator;

    /**
     * Keys bind by name, so the parameter order (id, then name, then input) need not match the
     * field or assignment order. A missing name or version fails the read, and the other reference
     * parameters are null when their key is absent.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public TransformDefinition(@JsonProperty("id") String id,
                               @JsonProperty(value = "name", required = true) String name,
                               @JsonProperty("input") TransformDiscoveryIO input,
                               @JsonProperty("output") TransformDiscoveryIO output,
                               @JsonProperty("transformSettings") List<TransformSetting> transformSettings,
                               @JsonProperty("transformCapabilities") List<String> transformCapabilities,
                               @JsonProperty("displayName") String displayName,
                               @JsonProperty("description") String description,
                               @JsonProperty("author") String author,
                               @JsonProperty("owner") String owner,
                               @JsonProperty("disclaimer") String disclaimer,
                               @JsonProperty(value = "version", required = true) String version,
                               @JsonProperty("maxEntityInputCount") int maxEntityInputCount,
                               @JsonProperty("maxEntityOutputCount") int maxEntityOutputCount,
                               @JsonProperty("sets") List<String> sets,
                               @JsonProperty("metadata") Map<String, String> metadata,
                               @JsonProperty("authenticator") String authenticator) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.transformSettings = transformSettings;
        this.transformCapabilities = transformCapabilities;
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.author = author;
        this.owner = owner;
        this.disclaimer = disclaimer;
        this.version = version;
        this.maxEntityInputCount = maxEntityInputCount;
        this.maxEntityOutputCount = maxEntityOutputCount;
        // Lists and the metadata map are stored by reference, so the getters return exactly what
        // Jackson built.
        this.sets = sets;
        this.metadata = metadata;
        this.authenticator = authenticator;
    }

    public String getId() {
        return id;
    }

    public TransformDiscoveryIO getInput() {
        return input;
    }

    public TransformDiscoveryIO getOutput() {
        return output;
    }

    public List<TransformSetting> getTransformSettings() {
        return transformSettings;
    }

    public List<String> getTransformCapabilities() {
        return transformCapabilities;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getOwner() {
        return owner;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns 0 when the JSON omitted the key, so an absent limit cannot be told apart from an
     * explicit 0.
     */
    public int getMaxEntityInputCount() {
        return maxEntityInputCount;
    }

    public int getMaxEntityOutputCount() {
        return maxEntityOutputCount;
    }

    public List<String> getSets() {
        return sets;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This is an exact class check, so a subclass instance never equals a TransformDefinition.
        if (o == null || getClass() != o.getClass()) return false;
        TransformDefinition that = (TransformDefinition) o;
        // Sixteen of the seventeen fields take part, and transformCapabilities is left out, so two
        // transforms that differ only in capabilities compare equal. The two counts are compared
        // with ==. The rest go through Objects.equals, so a null field matches a null field.
        return maxEntityInputCount == that.maxEntityInputCount && maxEntityOutputCount == that.maxEntityOutputCount && Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(input, that.input) && Objects.equals(output, that.output) && Objects.equals(transformSettings, that.transformSettings) && Objects.equals(displayName, that.displayName) && Objects.equals(description, that.description) && Objects.equals(author, that.author) && Objects.equals(owner, that.owner) && Objects.equals(disclaimer, that.disclaimer) && Objects.equals(version, that.version) && Objects.equals(sets, that.sets) && Objects.equals(metadata, that.metadata) && Objects.equals(authenticator, that.authenticator);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields as equals, so equal definitions share a hash code. input
        // and output contribute through TransformDiscoveryIO.hashCode.
        return Objects.hash(id, name, input, output, transformSettings, displayName, description, author, owner, disclaimer, version, maxEntityInputCount, maxEntityOutputCount, sets, metadata, authenticator);
    }

    @Override
    public String toString() {
        // transformCapabilities is also missing from the text form.
        return "TransformDefinition{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", input=" + input + ", output=" + output + ", transformSettings=" + transformSettings + ", displayName='" + displayName + '\'' + ", description='" + description + '\'' + ", author='" + author + '\'' + ", owner='" + owner + '\'' + ", disclaimer='" + disclaimer + '\'' + ", version='" + version + '\'' + ", maxEntityInputCount=" + maxEntityInputCount + ", maxEntityOutputCount=" + maxEntityOutputCount + ", sets=" + sets + ", metadata=" + metadata + ", authenticator='" + authenticator + '\'' + '}';
    }
}
