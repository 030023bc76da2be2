package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK class of the same name. No ad network is
 * reachable here: a load takes the native ads a test queued with queueAds (up to the number
 * requested) and the manager keeps them. While it holds ads, each load reports onAdsLoaded;
 * otherwise it reports onAdError with no fill. Like the SDK, the answer is posted to the main
 * looper.
 */
public class NativeAdsManager {
    private static final List<NativeAd> sQueuedAds = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mNumAdsRequested;
    private final List<NativeAd> mAds = new ArrayList<>();
    private Listener mListener;

    /**
     * The context and placementId are ignored here, while the SDK uses the placement id to request
     * ads from the network.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        mNumAdsRequested = numAdsRequested;
    }

    /**
     * Hands ads to the next load of a manager, as a network fill would.
     */
    public static void queueAds(NativeAd... ads) {
        for (NativeAd ad : ads) {
            sQueuedAds.add(ad);
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void loadAds() {
        while (mAds.size() < mNumAdsRequested && !sQueuedAds.isEmpty()) {
            mAds.add(sQueuedAds.remove(0));
        }
        final boolean loaded = !mAds.isEmpty();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (loaded) {
                    mListener.onAdsLoaded();
                } else {
                    mListener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Nothing is downloaded here, so there is no media to cache.
     */
    public void loadAds(NativeAd.MediaCacheFlag mediaCacheFlag) {
        loadAds();
    }

    List<NativeAd> getAds() {
        return mAds;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
