package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK class of the same name. No ad network is reachable
 * here, so it shows nothing and answers every loadAd with onAdFailedToLoad (no fill), posted to
 * the main looper like the SDK does. destroy drops an answer still pending.
 */
public class AdView extends FrameLayout {
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Size and unit ID go unchecked here; the SDK throws IllegalStateException if either is unset.
     */
    public void loadAd(AdRequest adRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void resume() {
        // No ad is shown, so there is no refresh to resume.
    }

    public void pause() {
        // No ad is shown, so there is no refresh to pause.
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mAdListener = null;
    }
}
