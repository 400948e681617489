/*
 * Describes one transform application listed in a seed response: its name, endpoint URLs, version
 * strings, a disclaimer and two flags. Jackson reads it through the annotated constructor, and the
 * annotated getters write the upper-case keys back unchanged.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Container for details on a transform application.
 *
 * The JSON keys are "name", "URL", "V3URL", "overwriteConfig",
 * "requireAPIKey", "version", "protocolVersion" and "disclaimer".
 */
public class V3TransformApplication {

    private final String name;
    private final String url;
    private final String v3Url;
    private final boolean overwriteConfig;
    private final boolean requireApiKey;
    private final String version;
    private final String protocolVersion;
    private final String disclaimer;

    /**
     * All keys are optional: missing strings bind to null and missing flags to false. This class
     * does not ignore unknown keys, so an extra key fails with a mapper at default settings.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3TransformApplication(@JsonProperty("name") String name,
                                  @JsonProperty("URL") String url,
                                  @JsonProperty("V3URL") String v3Url,
                                  @JsonProperty("overwriteConfig") boolean overwriteConfig,
                                  @JsonProperty("requireAPIKey") boolean requireApiKey,
                                  @JsonProperty("version") String version,
                                  @JsonProperty("protocolVersion") String protocolVersion,
                                  @JsonProperty("disclaimer") String disclaimer) {
        this.name = name;
        this.url = url;
        this.v3Url = v3Url;
        this.overwriteConfig = overwriteConfig;
        this.requireApiKey = requireApiKey;
        this.version = version;
        this.disclaimer = disclaimer;
        this.protocolVersion = protocolVersion;
    }

    public String getName() {
        return name;
    }

    /**
     * Without these annotations Jackson would write "url", "v3Url" and "requireApiKey" from the
     * getter names, instead of the keys the constructor reads.
     */
    @JsonProperty("URL")
    public String getUrl() {
        return url;
    }

    @JsonProperty("V3URL")
    public String getV3Url() {
        return v3Url;
    }

    /**
     * overwriteConfig and the other unannotated getters already match their JSON keys under
     * standard bean naming.
     */
    public boolean isOverwriteConfig() {
        return overwriteConfig;
    }

    @JsonProperty("requireAPIKey")
    public boolean isRequireApiKey() {
        return requireApiKey;
    }

    public String getVersion() {
        return version;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}
