package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK class of the same name: the callbacks of an AdView.
 * No ad network is reachable here, so AdView only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {
    /**
     * Only these two callbacks exist in this stub; the SDK's AdListener also has onAdOpened,
     * onAdClosed and others.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
