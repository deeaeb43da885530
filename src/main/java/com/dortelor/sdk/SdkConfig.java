package com.dortelor.sdk;

/**
 * What the app hands to {@link Dortelor#init}: its app id and secret, the backend's base URL and
 * the optional linkers of the SDK user to the app's own user.
 */
public final class SdkConfig {

    private final String appId;
    private final String secret;
    private final String baseURL;
    private final MetaUserLinker metaUserLinker;
    private final MetaUserLinkerAsync metaUserLinkerAsync;

    public SdkConfig(String appId, String secret, String baseURL,
                     MetaUserLinker metaUserLinker, MetaUserLinkerAsync metaUserLinkerAsync) {
        this.appId = appId;
        this.secret = secret;
        // Paths are appended to the base URL, so it always ends with a slash.
        this.baseURL = baseURL.endsWith("/") ? baseURL : baseURL + "/";
        this.metaUserLinker = metaUserLinker;
        this.metaUserLinkerAsync = metaUserLinkerAsync;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public MetaUserLinker getMetaUserLinker() {
        return metaUserLinker;
    }

    public MetaUserLinkerAsync getMetaUserLinkerAsync() {
        return metaUserLinkerAsync;
    }
}
