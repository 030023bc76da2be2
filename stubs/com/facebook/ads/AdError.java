package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK class of the same name. No ad network is
 * reachable here, so the only error NativeAdsManager reports is NO_FILL.
 */
public class AdError {
    /**
     * The SDK's NO_FILL is public and carries an error code and message; this one is
     * package-private and empty.
     */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
