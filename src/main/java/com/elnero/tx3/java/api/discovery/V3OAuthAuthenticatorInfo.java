/*
 * Holds the configuration of one OAuth authenticator read from JSON: its name and display name,
 * the endpoints and request types used at each step of the token exchange, the app credentials, a
 * callback port and SSL and header flags. Jackson fills it through the annotated constructor,
 * where three JSON keys differ from the field names. equals and hashCode cover every field, and
 * toString prints the fields one per line with the app secret masked.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class V3OAuthAuthenticatorInfo {

    private final String accessTokenEndpoint;
    private final String accessTokenInput;
    private final String accessTokenPublicKey;
    private final String appKey;
    private final String appSecret;
    private final String authorizationUrl;
    /**
     * Boxed for its getter, but the constructor takes a primitive int, so the field is never null
     * when built that way. For example, {"callBackPort": 8080} gives 8080. A key spelled
     * "callbackPort" does not match, so the port stays 0, and because this class does not ignore
     * unknown keys, a mapper with default settings rejects that input.
     */
    private final Integer callbackPort;
    private final String description;
    private final String displayName;
    /**
     * Filled from the JSON key "iconName", while the getter is getIcon, so Jackson writes this
     * value under "icon" when serializing.
     */
    private final String icon;
    private final String name;
    private final String oauthVersion;
    private final String refreshTokenEndpoint;
    private final String requestTokenEndpoint;
    private final String requestTypeForAccessToken;
    private final String requestTypeForAuthorizationUrl;
    private final String requestTypeForRequestToken;
    /**
     * Filled from the JSON key "useSslHost", whose capitalisation differs from the field name.
     */
    private final boolean useSSLHost;
    private boolean useClientAuthorizationHeader;

    /**
     * Jackson rejects input that lacks "name", "displayName" or "oAuthVersion". Missing optional
     * strings bind to null, a missing port to 0 and a missing SSL flag to false.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public V3OAuthAuthenticatorInfo(
            @JsonProperty(value = "name", required = true) String name,
            @JsonProperty(value = "displayName", required = true) String displayName,
            @JsonProperty("accessTokenEndpoint") String accessTokenEndpoint,
            @JsonProperty("accessTokenInput") String accessTokenInput,
            @JsonProperty("accessTokenPublicKey") String accessTokenPublicKey,
            @JsonProperty("appKey") String appKey,
            @JsonProperty("appSecret") String appSecret,
            @JsonProperty("authorizationUrl") String authorizationUrl,
            @JsonProperty("callBackPort") int callbackPort,
            @JsonProperty("description") String description,
            @JsonProperty(value = "oAuthVersion", required = true) String oauthVersion,
            @JsonProperty("iconName") String iconName,
            @JsonProperty("refreshTokenEndpoint") String refreshTokenEndpoint,
            @JsonProperty("requestTokenEndpoint") String requestTokenEndpoint,
            @JsonProperty("requestTypeForAccessToken") String requestTypeForAccessToken,
            @JsonProperty("requestTypeForRequestToken") String requestTypeForRequestToken,
            @JsonProperty("requestTypeForAuthorizationUrl") String requestTypeForAuthorizationUrl,
            @JsonProperty("useSslHost") boolean useSslHost

    ) {
        // The assignments follow the parameter list rather than the field order: iconName lands in
        // icon and useSslHost in useSSLHost.
        this.name = name;
        this.displayName = displayName;
        this.accessTokenEndpoint = accessTokenEndpoint;
        this.accessTokenInput = accessTokenInput;
        this.accessTokenPublicKey = accessTokenPublicKey;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.authorizationUrl = authorizationUrl;
        this.callbackPort = callbackPort;
        this.description = description;
        this.oauthVersion = oauthVersion;
        this.icon = iconName;
        this.refreshTokenEndpoint = refreshTokenEndpoint;
        this.requestTokenEndpoint = requestTokenEndpoint;
        this.requestTypeForAccessToken = requestTypeForAccessToken;
        this.requestTypeForRequestToken = requestTypeForRequestToken;
        this.requestTypeForAuthorizationUrl = requestTypeForAuthorizationUrl;
        this.useSSLHost = useSslHost;
    }

    public String getAccessTokenEndpoint() {
        return accessTokenEndpoint;
    }

    public String getAccessTokenInput() {
        return accessTokenInput;
    }

    public String getAccessTokenPublicKey() {
        return accessTokenPublicKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public Integer getCallbackPort() {
        return callbackPort;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Without this annotation Jackson would name the property "oauthVersion" after the getter. The
     * annotation keeps written output on the same "oAuthVersion" key that the constructor
     * requires.
     */
    @JsonProperty("oAuthVersion")
    public String getOauthVersion() {
        return oauthVersion;
    }

    public String getRefreshTokenEndpoint() {
        return refreshTokenEndpoint;
    }

    public String getRequestTokenEndpoint() {
        return requestTokenEndpoint;
    }

    public String getRequestTypeForAccessToken() {
        return requestTypeForAccessToken;
    }

    public String getRequestTypeForAuthorizationUrl() {
        return requestTypeForAuthorizationUrl;
    }

    public String getRequestTypeForRequestToken() {
        return requestTypeForRequestToken;
    }

    public boolean isUseSSLHost() {
        return useSSLHost;
    }

    public boolean isUseClientAuthorizationHeader() {
        return useClientAuthorizationHeader;
    }

    /**
     * Compares all nineteen fields, including the two booleans through Objects.equals, which boxes
     * them. The credentials take part, so two entries that differ only in appKey or appSecret are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V3OAuthAuthenticatorInfo oauth = (V3OAuthAuthenticatorInfo) o;
        return Objects.equals(name, oauth.name) &&
                Objects.equals(displayName, oauth.displayName) &&
                Objects.equals(description, oauth.description) &&
                Objects.equals(oauthVersion, oauth.oauthVersion) &&
                Objects.equals(callbackPort, oauth.callbackPort) &&
                Objects.equals(accessTokenEndpoint, oauth.accessTokenEndpoint) &&
                Objects.equals(refreshTokenEndpoint, oauth.refreshTokenEndpoint) &&
                Objects.equals(requestTokenEndpoint, oauth.requestTokenEndpoint) &&
                Objects.equals(requestTypeForAccessToken, oauth.requestTypeForAccessToken) &&
                Objects.equals(requestTypeForAuthorizationUrl, oauth.requestTypeForAuthorizationUrl) &&
                Objects.equals(requestTypeForRequestToken, oauth.requestTypeForRequestToken) &&
                Objects.equals(useSSLHost, oauth.useSSLHost) &&
                Objects.equals(useClientAuthorizationHeader, oauth.useClientAuthorizationHeader) &&
                Objects.equals(authorizationUrl, oauth.authorizationUrl) &&
                Objects.equals(appKey, oauth.appKey) &&
                Objects.equals(appSecret, oauth.appSecret) &&
                Objects.equals(icon, oauth.icon) &&
                Objects.equals(accessTokenInput, oauth.accessTokenInput) &&
                Objects.equals(accessTokenPublicKey, oauth.accessTokenPublicKey);
    }

    /**
     * Hashes the same nineteen fields that equals compares, so equal instances share a hash. A
     * field added to one of the two methods has to be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, displayName, description,
                oauthVersion, callbackPort, accessTokenEndpoint,
                refreshTokenEndpoint, requestTokenEndpoint, requestTypeForAccessToken,
                requestTypeForAuthorizationUrl, requestTypeForRequestToken, useSSLHost,
                useClientAuthorizationHeader, authorizationUrl, appKey,
                appSecret, icon, accessTokenInput, accessTokenPublicKey
        );
    }

    /**
     * Prints one field per line with six-space indentation under the label
     * "OAuthAuthenticatorInfo". appSecret shows as "****" when set and as null when absent.
     */
    @Override
    public String toString() {
        return "OAuthAuthenticatorInfo{" +
                "\n      name=" + name +
                ",\n      displayName=" + displayName +
                ",\n      description=" + description +
                ",\n      oauthVersion=" + oauthVersion +
                ",\n      callbackPort=" + callbackPort +
                ",\n      accessTokenEndpoint=" + accessTokenEndpoint +
                ",\n      refreshTokenEndpoint=" + refreshTokenEndpoint +
                ",\n      requestTokenEndpoint=" + requestTokenEndpoint +
                ",\n      requestTypeForAccessToken=" + requestTypeForAccessToken +
                ",\n      requestTypeForAuthorizationUrl=" + requestTypeForAuthorizationUrl +
                ",\n      requestTypeForRequestToken=" + requestTypeForRequestToken +
                ",\n      useSSLHost=" + useSSLHost +
                ",\n      useClientAuthorizationHeader=" + useClientAuthorizationHeader +
                ",\n      authorizationUrl=" + authorizationUrl +
                ",\n      appKey=" + appKey +
                ",\n      appSecret=" + (appSecret == null ? null : "****") +
                ",\n      icon=" + icon +
                ",\n      accessTokenInput=" + accessTokenInput +
                ",\n      accessTokenPublicKey=" + accessTokenPublicKey +
                "\n   }";
    }
}
