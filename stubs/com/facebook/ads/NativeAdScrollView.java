package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK class of the same name: a horizontal scroller
 * that asks its AdViewProvider for one view per ad the manager holds and shows them side by
 * side. When it leaves the window, the provider is told to destroy each view.
 */
public class NativeAdScrollView extends HorizontalScrollView {
    private final List<NativeAd> mAds;
    private final AdViewProvider mAdViewProvider;
    private final LinearLayout mPages;

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager,
                              AdViewProvider adViewProvider) {
        super(context);
        mAds = nativeAdsManager.getAds();
        mAdViewProvider = adViewProvider;
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.HORIZONTAL);
        addView(mPages);
        for (int i = 0; i < mAds.size(); i++) {
            mPages.addView(adViewProvider.createView(mAds.get(i), i));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < mPages.getChildCount(); i++) {
            mAdViewProvider.destroyView(mAds.get(i), mPages.getChildAt(i));
        }
    }

    public interface AdViewProvider {
        View createView(NativeAd nativeAd, int position);

        void destroyView(NativeAd nativeAd, View view);
    }
}
