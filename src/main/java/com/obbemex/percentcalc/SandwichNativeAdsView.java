/*
 * Shows ads inside a vertical LinearLayout: it first requests five Facebook native ads and falls
 * back to a single AdMob medium rectangle when Facebook reports an error. The host calls load(),
 * which starts a NativeAdsManager, and that manager's listener callbacks decide what is shown.
 * onAdsLoaded adds a NativeAdScrollView, which asks this class, as its AdViewProvider, to build
 * each ad view through createView and inflateAd. onAdError replaces the contents with an AdView.
 * The placement, unit and test-device IDs come from XML attributes read at construction, and the
 * host must forward pause, resume and destroy so the AdMob view follows its lifecycle.
 */
package com.obbemex.percentcalc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SandwichNativeAdsView extends LinearLayout implements NativeAdsManager.Listener,
        NativeAdScrollView.AdViewProvider {
    /**
     * Created anew on each loadMultipleAds call and passed to the scroll view in onAdsLoaded.
     */
    private NativeAdsManager nativeAdsManager;
    /**
     * Null until onAdError runs, so the lifecycle methods and onAdsLoaded check it before use.
     */
    private AdView admobAdView;
    // FacebookAds
    private String mFacebookPlacementID;
    private RelativeLayout adView;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;

    // Admob
    private String mAdmobId;
    private String mTestDevices;

    /**
     * Null until the first successful Facebook load; it makes onAdsLoaded add the scroll view only
     * once and lets the AdMob listener remove it.
     */
    private NativeAdScrollView nativeAdScrollView;

    public SandwichNativeAdsView(Context context) {
        super(context);
        initialize(context, null);
    }

    public SandwichNativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SandwichNativeAdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SandwichNativeAdsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * Forwards only to the AdMob view; before onAdError has created it, this does nothing.
     */
    public void resume() {
        if (admobAdView != null) {
            admobAdView.resume();
        }
    }

    public void pause() {
        if (admobAdView != null) {
            admobAdView.pause();
        }
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (admobAdView != null) {
            admobAdView.destroy();
        }
    }

    /**
     * Runs from every constructor. The three styled attributes, read by position, give the
     * Facebook placement ID, the AdMob unit ID and a comma-separated test-device list; when attrs
     * is null, as with the code-only constructor, all three stay null.
     */
    public void initialize(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SandwichAdsView);
            mFacebookPlacementID = a.getString(0);
            mAdmobId = a.getString(1);
            mTestDevices = a.getString(2);
            a.recycle();
        }
    }

    public void load() {
        loadMultipleAds();
    }

    //Load Facebook Ads Manager
    public void loadMultipleAds() {
        // Each call replaces any earlier manager, and 5 is the number of native ads it requests
        // for the scroll view.
        nativeAdsManager = new NativeAdsManager(getContext(), mFacebookPlacementID, 5);
        nativeAdsManager.setListener(this);
        nativeAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
        nativeAdsManager.loadAds();
    }

    //Inflate Facebook AdView
    public static void inflateAd(NativeAd nativeAd, View adView) {
        ImageView nativeAdBanner = (ImageView) adView.findViewById(R.id.nativeAdBanner);
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
        RatingBar nativeAdStarRating = (RatingBar) adView.findViewById(R.id.nativeAdStarRating);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Download and display the ad's banner image and icon respectively.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), nativeAdBanner);
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Example: a scale of 5.0 and a value of 4.2 give five stars with 4.2 filled; with no
        // rating the bar is taken out of the layout with GONE.
        NativeAd.Rating rating = nativeAd.getAdStarRating();
        if (rating != null) {
            nativeAdStarRating.setVisibility(View.VISIBLE);
            nativeAdStarRating.setNumStars((int)rating.getScale());
            nativeAdStarRating.setRating((float) rating.getValue());
        } else {
            nativeAdStarRating.setVisibility(View.GONE);
        }

        // Registers the whole inflated view for ad interaction, and destroyView undoes this
        // through unregisterView.
        nativeAd.registerViewForInteraction(adView);
    }

    @Override
    public void onAdsLoaded() {
        // Later loads reuse the existing scroll view; the first load also drops any AdMob view
        // left from an earlier error before adding the scroll view.
        if (nativeAdScrollView == null) {
            if (admobAdView != null) {
                removeView(admobAdView);
            }
            //Create native ad scroll view.
            nativeAdScrollView = new NativeAdScrollView(getContext(), nativeAdsManager,
                    this);
            addView(nativeAdScrollView);
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdError(AdError adError) {
        //Use AdMob
        removeAllViews();
        admobAdView = new AdView(getContext());
        admobAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        admobAdView.setAdUnitId(mAdmobId);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The emulator is always a test device; extra IDs come from the XML list, so "a,b" adds a
        // and b, and an empty or missing list adds none.
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        if (!TextUtils.isEmpty(mTestDevices)) {
            String[] devices = mTestDevices.split(",");
            for (int i = 0; i < devices.length; i++) {
                builder.addTestDevice(devices[i]);
            }
        }
        addView(admobAdView);
        admobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed AdMob load hides the whole view, because at this point neither network
                // has an ad to show.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (nativeAdScrollView != null) {
                    removeView(nativeAdScrollView);
                }
                setVisibility(VISIBLE);
            }
        });
        admobAdView.loadAd(builder.build());
    }

    /**
     * 给NativeAdScrollView提供adView, 最小高度取父布局的测量高度
     */
    @Override
    public View createView(NativeAd nativeAd, int i) {
        View adView = LayoutInflater.from(getContext()).inflate(R.layout.fb_native_ad_unit, null);
        // Requires the parent to be a LinearLayout, otherwise the cast throws; the parent's
        // measured height is 0 if it has not been measured yet.
        adView.setMinimumHeight(((LinearLayout) getParent()).getMeasuredHeight());
        inflateAd(nativeAd, adView);
        return adView;
    }

    @Override
    public void destroyView(NativeAd nativeAd, View view) {
        nativeAd.unregisterView();
    }
}
