package com.obbemex.api.adsEndpoint;

/**
 * AdsEndpoint request.
 *
 * @param <T> the type of response data
 */
public abstract class AdsEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /**
     * Create a request for the given HTTP method, URI, content, and expected response.
     *
     * @param abstractGoogleClient     Google client
     * @param requestMethod            HTTP Method
     * @param uriTemplate              URI template for the path relative to the base URL. If it
     *                                 starts with a "/" the base path from the base URL will be stripped out. The
     *                                 URI template can also be a full URL. URI template expansion is done using
     *                                 {@link com.google.api.client.http.UriTemplate#expand(String, String, Object, boolean)}
     * @param jsonContent              POJO that can be serialized into JSON content or {@code null}
     *                                 for none
     * @param responseClass            response class to parse into
     */
    public AdsEndpointRequest(
            AdsEndpoint abstractGoogleClient,
            String requestMethod,
            String uriTemplate,
            Object jsonContent,
            Class<T> responseClass) {
        // Requests are only meant to come from an AdsEndpoint client, which
        // getAbstractGoogleClient below casts back to.
        super(
                abstractGoogleClient,
                requestMethod,
                uriTemplate,
                jsonContent,
                responseClass);
    }

    /** 
     * Data format for the response.
     */
    @com.google.api.client.util.Key
    private String alt;

    /**
     * Data format for the response., default: json
     *
     * @return value or {@code null} for none
     */
    public String getAlt() {
        return alt;
    }
    /**
     * Data format for the response.
     */
    public AdsEndpointRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    /** Selector specifying which fields to include in a partial response. */
    @com.google.api.client.util.Key
    private String fields;

    /**
     * Selector specifying which fields to include in a partial response.
     *
     * @return value or {@code null} for none
     */
    public String getFields() {
        return fields;
    }
    /**
     * Selector specifying which fields to include in a partial response.
     */
    public AdsEndpointRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    /** API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token. */
    @com.google.api.client.util.Key
    private String key;

    /**
     * API key. Your API key identifies your project and provides you with API access, quota, and
     * reports. Required unless you provide an OAuth 2.0 token.
     *
     * @return value or {@code null} for none
     */
    public String getKey() {
        return key;
    }
    /**
     * API key. Your API key identifies your project and provides you with API access, quota, and
     * reports. Required unless you provide an OAuth 2.0 token.
     */
    public AdsEndpointRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    /** OAuth 2.0 token for the current user. */
    @com.google.api.client.util.Key("oauth_token")
    private String oauthToken;

    /**
     * OAuth 2.0 token for the current user.
     *
     * @return value or {@code null} for none
     */
    public String getOauthToken() {
        return oauthToken;
    }
    /**
     * OAuth 2.0 token for the current user.
     */
    public AdsEndpointRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    /** Returns response with indentations and line breaks., default: true */
    @com.google.api.client.util.Key
    private Boolean prettyPrint;

    /**
     * Returns response with indentations and line breaks., default: true
     *
     * @return value or {@code null} for none
     */
    public Boolean getPrettyPrint() {
        return prettyPrint;
    }
    /**
     * Returns response with indentations and line breaks., default: true
     */
    public AdsEndpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided. */
    @com.google.api.client.util.Key
    private String quotaUser;

    /**
     * Available to use for quota purposes for server-side applications. Can be any arbitrary string
     * assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided.
     *
     * @return value or {@code null} for none
     */
    public String getQuotaUser() {
        return quotaUser;
    }
    /**
     * Available to use for quota purposes for server-side applications. Can be any arbitrary string
     * assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided.
     */
    public AdsEndpointRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /** IP address of the site where the request originates. Use this if you want to enforce per-user limits. */
    @com.google.api.client.util.Key
    private String userIp;

    /**
     * IP address of the site where the request originates. Use this if you want to enforce per-user
     * limits.
     *
     * @return value or {@code null} for none
     */
    public String getUserIp() {
        return userIp;
    }
    /**
     * IP address of the site where the request originates. Use this if you want to enforce per-user
     * limits.
     */
    public AdsEndpointRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    /**
     * The cast cannot fail because the constructor only accepts AdsEndpoint.
     */
    @Override
    public final AdsEndpoint getAbstractGoogleClient() {
        return (AdsEndpoint) super.getAbstractGoogleClient();
    }

    /**
     * These overrides only narrow the return type so chained calls keep the AdsEndpointRequest
     * type; the cast holds because super returns this.
     */
    @Override
    public AdsEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (AdsEndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public AdsEndpointRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
        return (AdsEndpointRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public AdsEndpointRequest<T> set(String parameterName, Object value) {
        return (AdsEndpointRequest<T>) super.set(parameterName, value);
    }

}
