package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network SDK class of the same name. No ad network is
 * reachable here: a native ad only exists when a test builds one and hands it to
 * NativeAdsManager.queueAds. Images cannot be fetched, so downloadAndDisplayImage draws nothing
 * and the image view keeps what its layout gives it.
 */
public class NativeAd {
    private final String mTitle;
    private final String mBody;
    private final String mCallToAction;
    private final Rating mStarRating;
    private final Image mIcon;
    private final Image mCoverImage;
    private View mRegisteredView;

    public NativeAd(String title, String body, String callToAction, Rating starRating, Image icon,
                    Image coverImage) {
        mTitle = title;
        mBody = body;
        mCallToAction = callToAction;
        mStarRating = starRating;
        mIcon = icon;
        mCoverImage = coverImage;
    }

    public String getAdTitle() {
        return mTitle;
    }

    public String getAdBody() {
        return mBody;
    }

    public String getAdCallToAction() {
        return mCallToAction;
    }

    public Rating getAdStarRating() {
        return mStarRating;
    }

    public Image getAdIcon() {
        return mIcon;
    }

    public Image getAdCoverImage() {
        return mCoverImage;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        // Nothing can be fetched here.
    }

    /**
     * This only stores the view, while the SDK also attaches click and impression handling to it,
     * so nothing is reported here.
     */
    public void registerViewForInteraction(View view) {
        mRegisteredView = view;
    }

    public void unregisterView() {
        mRegisteredView = null;
    }

    public void destroy() {
        unregisterView();
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static class Image {
        private final String mUrl;

        public Image(String url) {
            mUrl = url;
        }
    }

    public static class Rating {
        private final double mValue;
        private final double mScale;

        public Rating(double value, double scale) {
            mValue = value;
            mScale = scale;
        }

        public double getValue() {
            return mValue;
        }

        public double getScale() {
            return mScale;
        }
    }
}
