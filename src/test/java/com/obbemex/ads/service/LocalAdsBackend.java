package com.obbemex.ads.service;

import com.obbemex.ads.setting.Settings;

import java.io.IOException;

import adsbackend.AdsBackendServer;

/**
 * Starts the stand-in ads backend (stubs/adsbackend) once on a free loopback port and points
 * Settings at it; call start() before the first AdsEndpointManager.getInstance().
 */
public class LocalAdsBackend {
    private static AdsBackendServer sServer;

    /**
     * Synchronized with the null check, so only one server starts even if callers overlap; port 0
     * lets the system pick a free one.
     */
    public static synchronized void start() {
        if (sServer == null) {
            try {
                sServer = AdsBackendServer.start(0, AdsBackendServer.DEFAULT_DATA_FILE);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only after the server is up, as the port is known only then.
            System.setProperty(Settings.PROPERTY_DEV_SERVER, "127.0.0.1:" + sServer.getPort());
        }
    }

    public static long viewCount(String campaignOrderId) {
        // Call only after start(); before it sServer is null and this throws NullPointerException.
        return sServer.getViewCount(campaignOrderId);
    }

    public static long clickCount(String campaignOrderId) {
        return sServer.getClickCount(campaignOrderId);
    }
}
