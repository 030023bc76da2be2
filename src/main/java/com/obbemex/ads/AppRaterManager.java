/*
 * Decides when to ask the user to rate the app, and shows that prompt, using server-supplied rater
 * texts and thresholds that are cached in shared preferences. A caller sets the package name, the
 * app name and optionally a callback, then calls load, which counts the launch and starts a
 * background task. That task either reuses the cached JSON or fetches a fresh rater from
 * AdsEndpointManager, storing the JSON along with the prompt thresholds and enabled flag. When the
 * task finishes it sets the ready flag and the in-memory rater, and show builds the dialog from
 * that rater. shouldShow and isDoNotShow read only the stored counters and flags.
 */
package com.obbemex.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obbemex.ads.model.LocAppRater;
import com.obbemex.ads.model.TaskResponse;
import com.obbemex.ads.service.AdsEndpointManager;
import com.obbemex.ads.utility.Utility;
import com.obbemex.api.adsEndpoint.model.AppRaterResponse;

import java.io.IOException;
import java.util.Locale;

/**
 * Every piece of persistent state lives in one SharedPreferences file under the EXTRA_ keys, so
 * reset wipes the launch counter, first-launch date, locale, cache and server settings together.
 */
public class AppRaterManager extends ICache {

    /**
     * Fallback thresholds that apply until a server response has stored its own values under the
     * _SETTING keys.
     */
    private static final int DEFAULT_LAUNCH_COUNT = 7;
    private static final int DEFAULT_CACHED_DAYS = 7;
    private static final int DEFAULT_DAYS_UNTIL_PROMPT = 3;
    private static final String DEFAULT_PLACE_HOLDER = "[APP_NAME]";
    private static final String EXTRA_LAUNCH_COUNT = "com.obbemex.ads.appratermanager.launch_count";
    private static final String EXTRA_DATE_LAUNCHED = "com.obbemex.ads.appratermanager.date_firstlaunch";
    private static final String EXTRA_DONT_SHOW_AGAIN = "com.obbemex.ads.appratermanager.dontshowagain";
    private static final String EXTRA_CACHED = "com.obbemex.ads.appratermanager.cached";
    private static final String EXTRA_LAST_LOADING_TIME = "com.obbemex.ads.appratermanager.lastloadtime";
    private static final String EXTRA_LAUNCH_COUNT_SETTING = "com.obbemex.ads.appratermanager.launchcount";
    private static final String EXTRA_DAYS_UNTIL_PROMPT_SETTING = "com.obbemex.ads.appratermanager.daysuntilprompt";
    private static final String EXTRA_LAST_LOCALE = "com.obbemex.ads.appratermanager.lastlocale";
    public static final String SHARED_PREFERENCE_NAME = "com.obbemex.ads.appratermanager.preference.apprater";
    private static final String EXTRA_ENABLED = "com.obbemex.ads.appratermanager.enable";
    /**
     * 86,400,000 ms still fits in an int, but day multiplications that could grow must be done in
     * long, as shouldShow does with its cast.
     */
    private static final int ONEDAYINMILI = 24 * 60 * 60 * 1000;
    private final SharedPreferences mSp;
    /**
     * Set only by the task's onPostExecute: true after a successful load, false after an error or
     * a reset.
     */
    private boolean mReady;
    private Context mContext;
    private String mPackageName;
    private String mAppName;
    /**
     * Filled only from a successful task result; show dereferences it directly.
     */
    private LocAppRater mAppRater;
    private AsyncTask<Void, Void, TaskResponse<LocAppRater>> mRaterTask;
    private boolean mDebug;
    private AppRaterCallback mCallback;
    /**
     * When true, the task skips all loading once the user has chosen never to be asked again.
     */
    private boolean isShownDonotload;

    public AppRaterManager(Context context) {
        mContext = context;
        // MODE_MULTI_PROCESS lets other processes of the app read these preferences.
        mSp = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
    }

    public void setCallback(AppRaterCallback callback) {
        mCallback = callback;
    }

    public void setShownDonotload(boolean shownDonotload) {
        isShownDonotload = shownDonotload;
    }

    @Override
    public void load() {
        // The launch count is bumped synchronously on every load call, before the task starts, so
        // a task that is later cancelled or fails still counts as a launch.
        initialize();
        mRaterTask = new AppRaterTask().execute();
    }

    /**
     * The package name is both the query key for the server and the id in the store URI; an empty
     * or null value is rejected with a NullPointerException.
     */
    public void setId(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            throw new NullPointerException("package name cannot be null");
        }

        this.mPackageName = packageName;
    }

    public void setAppName(String appName) {
        if (TextUtils.isEmpty(appName)) {
            throw new NullPointerException("package name cannot be null");
        }

        this.mAppName = appName;
    }

    /**
     * The first-launch date is written only while the stored value is 0, so it keeps the first
     * load's time until reset clears it; commit is synchronous, so shouldShow sees the new count
     * right away.
     */
    private void initialize() {

        SharedPreferences.Editor editor = mSp.edit();
        /* Increment launch counter */
        long launch_count = mSp.getLong(EXTRA_LAUNCH_COUNT, 0) + 1;
        editor.putLong(EXTRA_LAUNCH_COUNT, launch_count);

        /* Get date of first launch */
        Long date_firstLaunch = mSp.getLong(EXTRA_DATE_LAUNCHED, 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(EXTRA_DATE_LAUNCHED, date_firstLaunch);
        }
        editor.commit();
    }

    public boolean isDoNotShow() {
        return mSp.getBoolean(EXTRA_DONT_SHOW_AGAIN, false);
    }

    /**
     * Every condition must hold: enabled, enough launches and enough days since the first launch.
     * With the defaults, a user who first launched at time T is asked only from the 7th load on
     * and once now reaches T + 3 × 86,400,000 = T + 259,200,000 ms. The never-again flag is not
     * checked here; callers read it through isDoNotShow.
     */
    public boolean shouldShow() {
        long launchCount = mSp.getLong(EXTRA_LAUNCH_COUNT, 0);
        long date_firstLaunch = mSp.getLong(EXTRA_DATE_LAUNCHED, 0);
        boolean isEnabled = mSp.getBoolean(EXTRA_ENABLED, true);
        int daysBeforePrompt = mSp.getInt(EXTRA_DAYS_UNTIL_PROMPT_SETTING, DEFAULT_DAYS_UNTIL_PROMPT);
        int launchCountBeforePrompt = mSp.getInt(EXTRA_LAUNCH_COUNT_SETTING, DEFAULT_LAUNCH_COUNT);

        log("current launch count: " + launchCount);
        log("current first launch: " + date_firstLaunch);

        return isEnabled && launchCount >= launchCountBeforePrompt && System.currentTimeMillis() >= (date_firstLaunch + (daysBeforePrompt * (long) ONEDAYINMILI));
    }

    @Override
    public boolean isCached() {
        // Only the presence of a non-empty JSON string is checked here, not whether it parses.
        return !TextUtils.isEmpty(mSp.getString(EXTRA_CACHED, null));
    }

    @Override
    public void destroy() {
        if (mRaterTask != null && mRaterTask.getStatus() == AsyncTask.Status.RUNNING) {
            mRaterTask.cancel(true);
            mRaterTask = null;
        }
    }

    @Override
    public boolean isCachedExpired() {
        // A missing load time (0) counts as expired, which forces a fetch.
        long loadingTime = mSp.getLong(EXTRA_LAST_LOADING_TIME, 0);
        boolean result = true;

        if (loadingTime == 0) {
            log("Loading time is 0");
        } else {

            long currentTime = System.currentTimeMillis();
            // Cache lifetime is seven days: loaded at L, it expires once now exceeds L +
            // 604,800,000 ms. A negative elapsedTime is the time left, and its absolute value is
            // what gets logged.
            long expiredTime = loadingTime + (DEFAULT_CACHED_DAYS * ONEDAYINMILI);

            long elapsedTime = currentTime - expiredTime;

            if (elapsedTime > 0) {
                log("Cache is expired");
            } else {
                log("Days and time before cached expired: " + Utility.convertTimeToHuman(Math.abs(elapsedTime)));
            }

            result = currentTime > expiredTime;
        }

        return result;
    }

    @Override
    public boolean isReady() {
        return mReady;
    }

    private String getJsonCached(LocAppRater promo) {
        return new Gson().toJson(promo);
    }

    private LocAppRater loadAppRater(String json) {
        return new Gson().fromJson(json, LocAppRater.class);
    }

    @Override
    public void show() {

        // The catch-all also covers calls made before a successful load, when mAppRater is still
        // null. The failure is printed and no dialog appears.
        try {

            boolean isEnabled = mSp.getBoolean(EXTRA_ENABLED, true);

            // The enabled flag comes from the last server response and defaults to true when
            // nothing is cached.
            if (!isEnabled) {
                log("App Rater is disabled");
            } else {
                String appTitle = mAppRater.getTitle();
                String description = mAppRater.getDescription();
                String rateNow = mAppRater.getRateText();

                // The literal [APP_NAME] placeholder is swapped for the app name only when both
                // the text and the name exist.
                if (!TextUtils.isEmpty(appTitle) && appTitle.contains(DEFAULT_PLACE_HOLDER) && mAppName != null) {
                    appTitle = appTitle.replace(DEFAULT_PLACE_HOLDER, mAppName);
                }

                if (!TextUtils.isEmpty(description) && description.contains(DEFAULT_PLACE_HOLDER) && mAppName != null) {
                    description = description.replace(DEFAULT_PLACE_HOLDER, mAppName);
                    // Literal backslash-n sequences in the server text become real line breaks,
                    // but only inside this branch, that is, only when the description also
                    // contains the placeholder.
                    description = description.replace("\\n", System.getProperty("line.separator"));
                }

                if (!TextUtils.isEmpty(rateNow) && rateNow.contains(DEFAULT_PLACE_HOLDER) && mAppName != null) {
                    rateNow = rateNow.replace(DEFAULT_PLACE_HOLDER, mAppName);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Inflating with a null parent and attach=false hands layout ownership to the
                // dialog through setView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.app_rater, null, false);

                TextView tvMsg = (TextView) view.findViewById(R.id.tvMessage);
                Button btnRate = (Button) view.findViewById(R.id.btnRate);
                Button btnRemind = (Button) view.findViewById(R.id.btnRemind);
                Button btnNo = (Button) view.findViewById(R.id.btnNo);

                builder.setTitle(appTitle);
                builder.setView(view);

                tvMsg.setText(description);

                final Dialog dialog = builder.create();

                btnRate.setText(rateNow);
                // Rating dismisses the dialog, persists the never-again flag and then opens the
                // store page.
                btnRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (mSp != null) {
                            mSp.edit().putBoolean(EXTRA_DONT_SHOW_AGAIN, true).commit();
                            log("set To never to show again");
                        }
                        goToProduct(mPackageName);
                    }
                });

                btnRemind.setText(mAppRater.getPostponeText());
                // Postponing only dismisses the dialog and stores nothing, so the same shouldShow
                // result holds on the next launch.
                btnRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnNo.setText(mAppRater.getNeverText());
                // Declining stores the never-again flag like rating does, but does not open the
                // store.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSp != null) {
                            mSp.edit().putBoolean(EXTRA_DONT_SHOW_AGAIN, true).commit();
                            log("set To never to show again");
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDebug(boolean isDebug) {
        this.mDebug = isDebug;
    }

    /**
     * Messages are written and forwarded only in debug mode. The callback is copied to a local
     * first, so the posted Runnable keeps the callback that was set at logging time.
     */
    public void log(final String msg) {
        if (mDebug) {
            Log.d(AppRaterManager.class.getSimpleName(), msg);
            final AppRaterCallback callback = mCallback;
            if (callback != null) {
                // The task logs from its worker thread too; the callback always runs on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDebugMessage(msg);
                    }
                });
            }
        }
    }

    @Override
    public void reset() {
        // This runs from the task's worker thread when the locale changes. It clears every key,
        // including launch count and first-launch date, so the prompt thresholds start over.
        mSp.edit().clear().commit();
        mReady = false;
        log("reset the cached data");
    }

    private void goToProduct(String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageId));

        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class holding an implicit reference to the manager; it reads and writes the manager's
     * preferences, flags and callback. onPreExecute and onPostExecute run on the main thread,
     * doInBackground on a worker.
     */
    public class AppRaterTask extends AsyncTask<Void, Void, TaskResponse<LocAppRater>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mCallback != null) {
                mCallback.onStarted();
            }
        }

        @Override
        protected TaskResponse<LocAppRater> doInBackground(Void... params) {
            TaskResponse<LocAppRater> response = new TaskResponse<>();
            // The locale is read on the worker thread and forms the cache identity: language plus
            // "_" plus country, for example "en_US", or just "en" when the country is empty.
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();

            log("Language: " + language + ", Country: " + country);

            // Cancellation is checked before any preference changes, so a task cancelled early
            // leaves the stored locale and cache untouched.
            if (isCancelled()) {
                response.setError(new NullPointerException("Task is cancelled"));
                log("Task is cancelled");
            } else {
                String locale = language;
                if (!TextUtils.isEmpty(country)) {
                    locale = language + "_" + country;
                }

                String lastLocale = mSp.getString(EXTRA_LAST_LOCALE, null);

                // Only a different, previously stored locale triggers the reset. The first run,
                // with no stored locale, keeps existing data.
                if (!TextUtils.isEmpty(lastLocale) && !lastLocale.equals(locale)) {
                    reset();
                }

                // The new locale is saved after any reset, because reset would otherwise erase it.
                mSp.edit().putString(EXTRA_LAST_LOCALE, locale).commit();

                if (isShownDonotload && isDoNotShow()) {
                    response.setError(new IllegalArgumentException("Task is marked as don't load when it has been set to not show"));
                    log("Task is marked as don't load when it has been set to not show");
                } else {
                    try {
                        // The server is contacted when there is no cache or when it has expired;
                        // otherwise the cached JSON is parsed and returned without a network call.
                        if (!isCached()) {
                            getAppRaterResponse(response, language, country);
                        } else { // Available in cache

                            if (isCachedExpired()) {
                                getAppRaterResponse(response, language, country);

                            } else { // Load Data from cached
                                String cached = mSp.getString(EXTRA_CACHED, null);

                                if (!TextUtils.isEmpty(cached)) {
                                    try {

                                        // A second cancellation check sits before the parse,
                                        // because the preference work above may have taken time.
                                        if (isCancelled()) {
                                            response.setError(new NullPointerException("Task is cancelled"));
                                            log("Task cancelled");
                                        } else {
                                            log("Loading data from cached");
                                            LocAppRater rater = loadAppRater(cached);
                                            showAppRaterInfo(rater);
                                            response.setData(rater);
                                        }
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                        log("Json Conversion Error");
                                        response.setError(e);
                                    }
                                } else {
                                    response.setError(new NullPointerException("Unable to load the data from cached"));
                                    log("Unable to load data from cached");
                                }
                            }
                        }

                    } catch (IOException e) {
                        response.setError(e);
                        log("Other error occured: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            return response;
        }

        /**
         * Fills the shared response and returns true only when data was converted and stored. A
         * null server answer or a null JSON string becomes a NullPointerException error.
         */
        private boolean getAppRaterResponse(TaskResponse<LocAppRater> response, String language, String country) throws IOException {
            boolean hasData = false;
            AppRaterResponse appRater = AdsEndpointManager.getInstance().getAppRater(mPackageName, language, country);

            if (appRater == null) {
                response.setError(new NullPointerException("App rater cannot be found"));
                log("App Rater cannot be found On Server");
            } else {
                LocAppRater locAppRater = LocAppRater.load(appRater);
                String cached = getJsonCached(locAppRater);

                if (cached == null) {
                    response.setError(new NullPointerException("Json Conversion failed"));
                    log("Json Conversion Failed");
                } else {

                    // The JSON, load time, both prompt thresholds and the enabled flag go into one
                    // commit, so shouldShow and show never see half of an update.
                    mSp.edit().putString(EXTRA_CACHED, cached).putLong(EXTRA_LAST_LOADING_TIME, System.currentTimeMillis()).putInt(EXTRA_DAYS_UNTIL_PROMPT_SETTING, locAppRater.daysBeforeLaunch).putInt(EXTRA_LAUNCH_COUNT_SETTING, locAppRater.launchCount)
                            .putBoolean(EXTRA_ENABLED, locAppRater.isEnabled).commit();
                    showAppRaterInfo(locAppRater);

                    log("Save Data to cache");
                    response.setData(locAppRater);
                    hasData = true;
                }
            }
            return hasData;
        }

        /**
         * Debug-only logging; through log it reaches the callback only when debug is on.
         */
        private void showAppRaterInfo(LocAppRater rater) {
            log("packageName : " + rater.packageName);
            log("DaysBeforePrompt: " + rater.daysBeforeLaunch);
            log("LaunchBeforePrompt: " + rater.launchCount);
        }

        @Override
        protected void onPostExecute(TaskResponse<LocAppRater> response) {
            super.onPostExecute(response);

            // Any throwable marks the manager not ready. mAppRater keeps whatever an earlier
            // successful run stored, because it is replaced only on success.
            if (response.getThrowable() != null) {
                mReady = false;

                if (mCallback != null) {
                    mCallback.onError(response.getThrowable());
                }
            } else {
                mReady = true;
                mAppRater = response.getData();

                if (mCallback != null) {
                    mCallback.onCompleted();
                }
            }
        }
    }

    /**
     * Interface to support Callback Listener.
     */
    public interface AppRaterCallback {

        /**
         * Interface will call this method if data fetching is completed.
         */
        void onCompleted();

        /**
         * Interface will call this method if data fetching is failed.
         */
        void onError(Throwable e);

        /**
         * Interface will call this method if data fetching is started.
         */
        void onStarted();

        /**
         * Interface will call this method if the caller is in debugged mode.
         *
         * @param message The debug message.
         */
        void onDebugMessage(String message);
    }
}
