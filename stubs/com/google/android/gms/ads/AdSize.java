package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK class of the same name: the size of a banner in dp.
 * No ad network is reachable here, so no ad of this size is ever shown.
 */
public class AdSize {
    /**
     * The SDK offers more sizes and getters.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int mWidth;
    private final int mHeight;

    private AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
