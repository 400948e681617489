/*
 * Describes the configuration of an OAuth authenticator as read from JSON: endpoints, app key and
 * secret, request types, callback port and flags. Jackson builds it through the annotated
 * constructor, which requires name, displayName and oAuthVersion and ignores unknown keys. The
 * version getter carries the same JSON name, so written output reads back under one key. Equality
 * and hashing cover every field, and the text form masks the app secret.
 */
package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OAuthAuthenticatorInfo {

	private final String accessTokenEndpoint;
	private final String accessTokenInput;
	private final String accessTokenPublicKey;
	private final String appKey;
	private final String appSecret;
	private final String authorizationUrl;
	/**
	 * The field is boxed but is filled from a primitive int parameter, so it is never null. A
	 * missing callBackPort key gives 0.
	 */
	private final Integer callbackPort;
	private final String description;
	private final String displayName;
	private final String iconName;
	private final String name;
	private final String oauthVersion;
	private final String refreshTokenEndpoint;
	private final String requestTokenEndpoint;
	private final String requestTypeForAccessToken;
	private final String requestTypeForAuthorizationUrl;
	private final String requestTypeForRequestToken;
	/**
	 * This is primitive, so a missing useSslHost key leaves it false.
	 */
	private final boolean useSSLHost;
	/**
	 * This is the only non-final field. The constructor does not assign it, so after construction
	 * it holds false.
	 */
	private boolean useClientAuthorizationHeader;

	/**
	 * Parameters bind by JSON name. The keys callBackPort, oAuthVersion and useSslHost differ in
	 * case from their field names, so changing a key string here changes which JSON is accepted. A
	 * missing required key fails the read, and other absent string keys become null.
	 */
	@JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
	public OAuthAuthenticatorInfo(@JsonProperty(value = "name", required = true) String name,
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
						 @JsonProperty("useSslHost") boolean useSslHost) {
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
		this.iconName = iconName;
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

	/**
	 * Never null, because the constructor stored an int.
	 */
	public Integer getCallbackPort() {
		return callbackPort;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getIconName() {
		return iconName;
	}

	public String getName() {
		return name;
	}

	/**
	 * Without this annotation Jackson would name the property oauthVersion after the getter. A
	 * serialized copy would then lack the required oAuthVersion key and fail when read back.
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

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// This is an exact class check, so a subclass instance never equals a base instance.
		if (o == null || getClass() != o.getClass()) return false;
		OAuthAuthenticatorInfo oauth = (OAuthAuthenticatorInfo) o;
		// All nineteen fields are compared, including appSecret and the client-header flag.
		// hashCode below hashes the same nineteen, so equal objects share a hash code.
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
			Objects.equals(iconName, oauth.iconName) &&
			Objects.equals(accessTokenInput, oauth.accessTokenInput) &&
			Objects.equals(accessTokenPublicKey, oauth.accessTokenPublicKey);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, displayName, description, oauthVersion, callbackPort,
			accessTokenEndpoint, refreshTokenEndpoint, requestTokenEndpoint,
			requestTypeForAccessToken, requestTypeForAuthorizationUrl, requestTypeForRequestToken,
			useSSLHost, useClientAuthorizationHeader, authorizationUrl, appKey, appSecret, iconName,
			accessTokenInput, accessTokenPublicKey);
	}

	@Override
	public String toString() {
		// Prints one field per indented line and ends with a brace indented three spaces.
		// appSecret shows as **** when set and as null when absent, while appKey and every other
		// field appear as stored.
		return "OAuthAuthenticatorInfo{\n" +
			"      name=" + name + ",\n" +
			"      displayName=" + displayName + ",\n" +
			"      description=" + description + ",\n"  +
			"      oauthVersion=" + oauthVersion + ",\n" +
			"      callbackPort=" + callbackPort + ",\n" +
			"      accessTokenEndpoint=" + accessTokenEndpoint + ",\n" +
			"      refreshTokenEndpoint=" + refreshTokenEndpoint + ",\n" +
			"      requestTokenEndpoint=" + requestTokenEndpoint + ",\n" +
			"      requestTypeForAccessToken=" + requestTypeForAccessToken + ",\n" +
			"      requestTypeForAuthorizationUrl=" + requestTypeForAuthorizationUrl + ",\n" +
			"      requestTypeForRequestToken=" + requestTypeForRequestToken + ",\n" +
			"      useSSLHost=" + useSSLHost + ",\n" +
			"      useClientAuthorizationHeader=" + useClientAuthorizationHeader + ",\n" +
			"      authorizationUrl=" + authorizationUrl + ",\n" +
			"      appKey=" + appKey + ",\n" +
			"      appSecret=" + (appSecret == null ? null : "****") + ",\n" +
			"      iconName=" + iconName + ",\n" +
			"      accessTokenInput=" + accessTokenInput + ",\n" +
			"      accessTokenPublicKey=" + accessTokenPublicKey + "\n" +
			"   }";
	}
}
