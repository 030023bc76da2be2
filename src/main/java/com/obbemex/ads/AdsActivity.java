/*
 * Shows a full-screen promotion for one campaign taken from the launching intent or from restored
 * state, styles its title, download button and backgrounds from the campaign's colors and image
 * URLs, and cycles through the campaign's screens. onCreate reads and styles the campaign and
 * stores it as JSON in the default shared preferences. onStart raises the stored show count,
 * optionally reports a view, and starts either a fade chain, in which animate and animateFadeOut
 * call each other, or a handler-driven switcher; onStop cancels both. Download reports a click
 * when tracking is on and opens the store page with a referrer, while close only finishes. Every
 * method after onCreate reads mScreenGroup, so onCreate must have set it.
 */
package com.obbemex.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.obbemex.ads.component.CustomBorderDrawable;
import com.obbemex.ads.dao.DBAdapter;
import com.obbemex.ads.model.AdsCampaign;
import com.obbemex.ads.model.AdsScreen;
import com.obbemex.ads.model.LocalCampaign;
import com.obbemex.ads.model.TaskResponse;
import com.obbemex.ads.service.AdsEndpointManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.IOException;
import java.util.List;

/**
 * The activity is its own click listener for the close and download views, and onClick dispatches
 * on the view id.
 */
public class AdsActivity extends Activity implements View.OnClickListener {

    /**
     * URL-encoded referrer suffixes placed after the package id in the store URI. onCreate picks
     * the exit variant for SOURCE_TYPE_EXIT and the start variant for any other source type, and
     * getLastInfo supplies the campaign value that follows.
     */
    public static final String SOURCE_START = "&referrer=utm_source%3DHAS%26utm_medium%3DExAd%26utm_campaign%3D";
    public static final String SOURCE_EXIT = "&referrer=utm_source%3DHAX%26utm_medium%3DExAd%26utm_campaign%3D";

    /**
     * EXTRA_INTERSTITIAL holds the Parcelable campaign and EXTRA_SOURCE_TYPE the int source type,
     * both in the intent and in saved state; EXTRA_LAST_SHOWN is the preferences key for the last
     * campaign's JSON.
     */
    public static final String EXTRA_SOURCE_TYPE = "extra_source_type";
    public static final String EXTRA_INTERSTITIAL = "extra_intestitial";
    public static final String EXTRA_HOUSE_ADS_LAUNCH_ENABLED = "extra_house_ads_launch_enabled";
    public static final String EXTRA_LAST_SHOWN = "extra_house_ads_last_shown";
    public static final String EXTRA_HOUSE_ADS_THRESHOLD_LIMIT = "extra_house_ads_threshold_limit";
    public static final String EXTRA_CURRENT_NO_SHOW_THRESHOLD = "extra_house_ads_start_counter";
    public static final String EXTRA_HOUSE_ADS_WAIT_APP_RATER = "extra_house_ads_wait_app_rater";

    public static final int SOURCE_TYPE_EXIT = 0;
    public static final int SOURCE_TYPE_START = 1;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted here run on
     * the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private List<AdsScreen> mScreenList;
    /**
     * Index of the screen mSwitchScreenRunnable shows on its next run; only the non-animated mode
     * uses it.
     */
    int mPosition = 0;

    private ImageView mImageView;
    private View mDownloadView;
    private ImageView mAppLogoView;
    private TextView mAppNameView;
    private ImageView mClose;
    private Button mDownloadText;
    private TextView mTitleView;

    private ViewGroup mRootView;

    /**
     * Milliseconds each screen stays visible, used both as the handler delay and as the fade's
     * start delay.
     */
    private long mDisplayTime;
    /**
     * Total cross-fade time in milliseconds; each half of the fade gets half of it.
     */
    private long mAnimationDelay;
    private boolean mIsAnimationEnabled = false;
    /**
     * Kept in fields so onStop can detach and cancel whichever step of the fade chain is running.
     */
    private ObjectAnimator mFadeInAnimator;
    private ObjectAnimator mFadeOutAnimator;

    private AdsCampaign mScreenGroup;
    /**
     * Stays at the exit type when the intent or bundle lacks the extra.
     */
    private int mSourceType = SOURCE_TYPE_EXIT;
    private String mReferSource;

    private FrameLayout mImageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion);

        mTitleView = (TextView) findViewById(R.id.title);
        mRootView = (ViewGroup) findViewById(R.id.root);

        mImageView = (ImageView) findViewById(R.id.image);
        mDownloadText = (Button) findViewById(R.id.download_text);
        mDownloadView = findViewById(R.id.download);
        mAppNameView = (TextView) findViewById(R.id.app_name);
        mAppLogoView = (ImageView) findViewById(R.id.logo);
        mClose = (ImageView) findViewById(R.id.close);
        mImageContainer = (FrameLayout) findViewById(R.id.image_container);

        // Cancels any Glide load still bound to this view before new images are requested.
        Glide.clear(mImageView);

        // The layout_mode resource holds an ActivityInfo orientation constant; only landscape is
        // ever forced, and a portrait value leaves the requested orientation as it is.
        int orientationMode = getResources().getInteger(R.integer.layout_mode);
        int originalOrientation = getRequestedOrientation();
        if (originalOrientation != orientationMode) {
            if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        // On first creation the campaign comes from the intent; after recreation it comes from the
        // bundle written by onSaveInstanceState, so a rotation keeps the same campaign and source
        // type.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mScreenGroup = getIntent().getParcelableExtra(EXTRA_INTERSTITIAL);
                mSourceType = getIntent().getIntExtra(EXTRA_SOURCE_TYPE, SOURCE_TYPE_EXIT);
            } else {
                this.finish();
            }
        } else {
            mScreenGroup = savedInstanceState.getParcelable(EXTRA_INTERSTITIAL);
            mSourceType = savedInstanceState
                    .getInt(EXTRA_SOURCE_TYPE, SOURCE_TYPE_EXIT);
        }

        if (mSourceType == SOURCE_TYPE_EXIT) {
            mReferSource = SOURCE_EXIT;
        } else {
            mReferSource = SOURCE_START;
        }

        // save last house ads shown
        AsyncTask<AdsCampaign, Void, Void> saveLastShownTask = new AsyncTask<AdsCampaign, Void, Void>() {

            @Override
            protected Void doInBackground(AdsCampaign... params) {
                try {

                    AdsCampaign screenGroup = mScreenGroup;
                    String screenGroupJson = new Gson().toJson(screenGroup);
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(AdsActivity.this);
                    sp.edit().putString(EXTRA_LAST_SHOWN, screenGroupJson).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        saveLastShownTask.execute(mScreenGroup);

        // update data
        if (!TextUtils.isEmpty(mScreenGroup.getTitleTextColor())) {
            try {
                int titleColor = Color.parseColor(mScreenGroup.getTitleTextColor());
                mTitleView.setTextColor(titleColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(mScreenGroup.getDownloadButtonTextColor())) {
            try {
                int buttonColor = Color.parseColor(mScreenGroup.getDownloadButtonTextColor());
                mDownloadText.setTextColor(buttonColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        mDownloadText.setText(mScreenGroup.getDownloadButtonText());

        // Transition delay, display time and the animation switch all come from the campaign and
        // decide which cycling mode onStart uses.
        mAnimationDelay = mScreenGroup.getTransitionDelay();
        mDisplayTime = mScreenGroup.getDisplayTime();
        mIsAnimationEnabled = mScreenGroup.isAnimationEnabled();

        // Values outside 1000–5000 ms fall back to 1000: 6000 becomes 1000, while 3000 is kept and
        // gives a 1500 ms fade out and a 1500 ms fade in.
        if (mAnimationDelay < 1000 || mAnimationDelay > 5000) {
            mAnimationDelay = 1000;
        }

        mScreenList = mScreenGroup.getScreenList();
        // The first screen is shown at once, which needs a list with at least one screen.
        AdsScreen screen = mScreenList.get(0);
        mTitleView.setText(screen.getTitle());
        String background = screen.getImageUrl();
        // The image becomes the view's background, not its source; dontAnimate turns off Glide's
        // own transition because the ObjectAnimators do the fading.
        Glide.with(getApplicationContext()).load(background).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mImageView.setBackground(resource);
                } else {
                    mImageView.setBackgroundDrawable(resource);
                }
            }
        });

        // update real background
        if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (mScreenGroup.getBackgroundImageLandUrl() != null) {
                Glide.with(getApplicationContext()).load(mScreenGroup.getBackgroundImageLandUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mRootView.setBackground(resource);
                        } else {
                            mRootView.setBackgroundDrawable(resource);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(mScreenGroup.getBackgroundColor())) {
                try {
                    int bottomColor = Color.parseColor(mScreenGroup.getBackgroundColor());
                    mRootView.setBackgroundColor(bottomColor);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (mScreenGroup.getBackgroundImageUrl() != null) {
                Glide.with(getApplicationContext()).load(mScreenGroup.getBackgroundImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mRootView.setBackground(resource);
                        } else {
                            mRootView.setBackgroundDrawable(resource);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(mScreenGroup.getBackgroundColor())) {
                try {
                    int bottomColor = Color.parseColor(mScreenGroup.getBackgroundColor());
                    mRootView.setBackgroundColor(bottomColor);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        // The null checks keep a layout without these view ids from crashing, since findViewById
        // returns null for them.
        if (mAppLogoView != null && !TextUtils.isEmpty(mScreenGroup.getLogoUrl())) {
            String logoUrl = mScreenGroup.getLogoUrl();
            Glide.with(getApplicationContext()).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(mAppLogoView);

        }

        if (mAppNameView != null && !TextUtils.isEmpty(mScreenGroup.getCampaignName())) {
            mAppNameView.setText(mScreenGroup.getCampaignName());

            // The app name reuses the title color.
            if (!TextUtils.isEmpty(mScreenGroup.getTitleTextColor())) {
                try {
                    mAppNameView.setTextColor(Color.parseColor(mScreenGroup.getTitleTextColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        // A missing or malformed normal or pressed button color keeps the layout's background.
        if (!TextUtils.isEmpty(mScreenGroup.getNormalButtonColor())
                && !TextUtils.isEmpty(mScreenGroup.getPressedButtonColor())) {
            try {
                // Both colors must parse; one bad value aborts the whole block, so a normal color
                // is never applied without its pressed partner.
                Drawable outerBackground = CustomBorderDrawable.customButton(0, 0, 0, 0,
                        Color.parseColor(mScreenGroup.getNormalButtonColor()),
                        Color.parseColor(mScreenGroup.getPressedButtonColor()),
                        Color.parseColor("#44000000"),
                        2);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mDownloadView.setBackground(outerBackground);
                } else {
                    mDownloadView.setBackgroundDrawable(outerBackground);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Puts the download icon on the left side of the button text.
        mDownloadText.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.ic_get_app), null, null, null);
        mClose.setOnClickListener(this);
        mDownloadView.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys onCreate reads back on recreation.
        outState.putParcelable(EXTRA_INTERSTITIAL, mScreenGroup);
        outState.putInt(EXTRA_SOURCE_TYPE, mSourceType);
    }

    /**
     * Runs on every start, so the show count and view tracking repeat each time the user returns
     * to this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        final AdsCampaign screenGroup = mScreenGroup;
        final String screenGroupId = screenGroup.getCampaignId();
        DBAdapter dbAdapter = DBAdapter.getInstance(this);

        // The row is looked up by campaign id and package name; when no row exists nothing is
        // inserted and the count stays untracked.
        LocalCampaign localCampaign = dbAdapter.getCampaignById(mScreenGroup.getCampaignId(), mScreenGroup.getPackageName());
        if (localCampaign != null) {
            int currentShow = localCampaign.getCurrentShowCount();
            currentShow++;
            ContentValues values = new ContentValues();
            // The key must match the campaign table's column name in DBAdapter.
            values.put("current_show_count", currentShow);
            dbAdapter.updateCampaign(values, screenGroupId, screenGroup.getPackageName());
        }

        if (screenGroup.isTracking()) {
            // Argument order, campaign order id then language, is what
            // TrackViewAsync.doInBackground expects.
            new TrackViewAsync().execute(screenGroup.getCampaignOrderId(), screenGroup.getLanguage());
        }

        // A single screen needs no cycling.
        if (mScreenList.size() > 1) {
            if (mIsAnimationEnabled) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts at index 1 because onCreate already showed index 0; forever =
                        // true makes the chain wrap around indefinitely.
                        animate(mScreenGroup.getScreenList(), 1, true);
                    }
                });
            } else {
                // The first run, after mDisplayTime, shows index 1 for the same reason.
                mPosition = 1;
                mHandler.postDelayed(mSwitchScreenRunnable, mDisplayTime);
            }
        }
    }

    /**
     * Waits mDisplayTime through the start delay, fades the image to alpha 0 over half the
     * transition, then hands the same index to animateFadeOut.
     */
    private void animate(final List<AdsScreen> screenList, final int imageIndex, final boolean forever) {
        mFadeInAnimator = ObjectAnimator.ofFloat(mImageView, "alpha", 0f)
                .setDuration(mAnimationDelay / 2);
        mFadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateFadeOut(screenList, imageIndex, forever);
            }
        });
        mFadeInAnimator.setStartDelay(mDisplayTime);
        mFadeInAnimator.start();
    }

    /**
     * While the image is invisible, loads the screen at imageIndex and sets its title, then fades
     * back to alpha 1. The Glide load is asynchronous, so the new image can appear during or after
     * the fade in.
     */
    private void animateFadeOut(final List<AdsScreen> screenList, final int imageIndex, final boolean forever) {
        mFadeOutAnimator = ObjectAnimator.ofFloat(mImageView, "alpha", 1f)
                .setDuration(mAnimationDelay / 2);

        AdsScreen screen = screenList.get(imageIndex);

        String background = screen.getImageUrl();
        Glide.with(getApplicationContext()).load(background).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mImageView.setBackground(resource);
                } else {
                    mImageView.setBackgroundDrawable(resource);
                }
            }
        });

        mTitleView.setText(screen.getTitle());
        mFadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Advances while a next screen exists, otherwise wraps to 0 only when forever is
                // set. With three screens, starting at 1, the order is 1, 2, 0, 1, 2 and so on.
                if (screenList.size() - 1 > imageIndex) {
                    animate(screenList, imageIndex + 1, forever);
                } else {
                    if (forever) {
                        animate(screenList, 0, forever);
                    }
                }
            }
        });
        mFadeOutAnimator.start();
    }


    @Override
    protected void onStop() {
        mImageView.clearAnimation();
        // Stops the non-animated switcher, which would otherwise keep reposting itself.
        mHandler.removeCallbacks(mSwitchScreenRunnable);
        if (mFadeInAnimator != null) {
            // Listeners are removed before cancel because Animator.cancel also calls
            // onAnimationEnd, which would start the next step of the chain.
            mFadeInAnimator.removeAllListeners();
            mFadeInAnimator.cancel();
        }
        if (mFadeOutAnimator != null) {
            mFadeOutAnimator.removeAllListeners();
            mFadeOutAnimator.cancel();
        }
        super.onStop();
    }

    /**
     * Shows the screen at mPosition, advances it with wraparound and reposts itself after
     * mDisplayTime, looping until onStop removes it.
     */
    private Runnable mSwitchScreenRunnable = new Runnable() {
        @Override
        public void run() {
            AdsScreen screen = mScreenList.get(mPosition);
            String background = screen.getImageUrl();

            Glide.with(getApplicationContext()).load(background).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mImageView.setBackground(resource);
                    } else {
                        mImageView.setBackgroundDrawable(resource);
                    }
                }
            });

            mTitleView.setText(screen.getTitle());

            // With three screens, position 2 wraps: 2 + 1 > 2 sets it to 0, while position 1 moves
            // to 2.
            if (mPosition + 1 > mScreenList.size() - 1) {
                mPosition = 0;
            } else {
                mPosition = mPosition + 1;
            }
            mHandler.postDelayed(this, mDisplayTime);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            close();
        } else if (v.getId() == R.id.download) {
            download();
        }
    }

    /**
     * The activity finishes after the store request even when no app can handle it.
     */
    private void download() {
        final AdsCampaign screenGroup = mScreenGroup;
        if (screenGroup.isTracking()) {
            new TrackClickAsync().execute(screenGroup.getCampaignOrderId(), screenGroup.getLanguage());
        }
        goToProduct(screenGroup.getCallToActionPackageName(), screenGroup.getPackageName());
        this.finish();
    }

    private void goToProduct(String product, String sourcePackage) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + product
                + mReferSource + getLastInfo(sourcePackage)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last dot, so "com.example.launcher" gives "launcher". Null, a
     * name without a dot (index -1) and a name whose only dot is its first character (index 0) all
     * give "others".
     */
    public String getLastInfo(String sourcePackage) {
        String source = "others";
        try {
            if (sourcePackage != null) {
                int index = sourcePackage.lastIndexOf(".");
                if (index > 0) {
                    source = sourcePackage.substring(index + 1, sourcePackage.length());

                } else {
                    source = "others";
                }
            }
        } catch (Exception e) {
            source = "others";
            e.printStackTrace();
        }
        return source;
    }

    private void close() {
        this.finish();
    }

    /**
     * Sends a click report for a campaign order on a background thread. The result records true on
     * success, or false plus the error when the call throws IOException.
     */
    public class TrackClickAsync extends AsyncTask<String, Void, TaskResponse<Boolean>> {
        private final AdsEndpointManager mManager;

        /**
         * The private constructor lets only this activity create the task.
         */
        private TrackClickAsync() {
            mManager = AdsEndpointManager.getInstance();
        }

        @Override
        protected TaskResponse<Boolean> doInBackground(String... params) {
            TaskResponse<Boolean> result = new TaskResponse<>();

            // params[0] is the campaign order id and params[1] the language, as passed by
            // download.
            String campaignOrderId = params[0];
            String language = params[1];

            try {
                mManager.trackClick(campaignOrderId, language);
                result.setData(true);
            } catch (IOException e) {
                result.setError(e);
                result.setData(false);
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Same as TrackClickAsync but reports a view; onStart starts it when the campaign has tracking
     * on.
     */
    public class TrackViewAsync extends AsyncTask<String, Void, TaskResponse<Boolean>> {
        private final AdsEndpointManager mManager;

        private TrackViewAsync() {
            mManager = AdsEndpointManager.getInstance();
        }

        @Override
        protected TaskResponse<Boolean> doInBackground(String... params) {
            TaskResponse<Boolean> result = new TaskResponse<>();

            // Same argument order as onStart passes: the campaign order id, then the language.
            String campaignOrderId = params[0];
            String language = params[1];

            try {
                mManager.trackView(campaignOrderId, language);
                result.setData(true);
            } catch (IOException e) {
                result.setError(e);
                result.setData(false);
                e.printStackTrace();
            }
            return result;
        }
    }
}
