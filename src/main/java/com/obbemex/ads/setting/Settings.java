package com.obbemex.ads.setting;

/**
 * Settings of the ads library, read from Java system properties.
 */
public class Settings {
    /**
     * The production root URL is only a placeholder, so production stays off unless this property
     * is "true".
     */
    public static final String PROPERTY_PRODUCTION = "com.obbemex.ads.production";

    /**
     * Host and port of the development ads backend, e.g. "127.0.0.1:8080". AdsEndpointManager
     * sends its requests there and Utility.getBlobImageUrl rewrites image hosts to its host.
     */
    public static final String PROPERTY_DEV_SERVER = "com.obbemex.ads.devServer";
    private static final String DEFAULT_DEV_SERVER = "192.168.1.152:8080";

    public static boolean isProduction() {
        // True only when the property equals "true", ignoring case; unset or any other value
        // leaves production off.
        return Boolean.getBoolean(PROPERTY_PRODUCTION);
    }

    public static String getDevServer() {
        // The default applies only while the property is unset.
        return System.getProperty(PROPERTY_DEV_SERVER, DEFAULT_DEV_SERVER);
    }

    /**
     * The dev server without its port.
     */
    public static String getDevHost() {
        String server = getDevServer();
        int colon = server.lastIndexOf(':');
        return colon < 0 ? server : server.substring(0, colon);
    }
}
