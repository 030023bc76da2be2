/*
 * Tests AppRaterManager against the local backend under Robolectric. Each load is awaited through
 * the callback. Debug messages tell a network fetch from a cache read. The launch count, the
 * first-launch time and the do-not-show flag are read and written straight in the manager's shared
 * preferences, which steers shouldShow, the dialog buttons and the reset on a locale change.
 */
package com.obbemex.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.obbemex.ads.service.LocalAdsBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRaterManagerTest {
    private static final String PKG = "com.obbemex.percentcalc";
    /**
     * The preference keys the manager stores its counters under; the tests write them directly to
     * set up a state.
     */
    private static final String LAUNCH_COUNT = "com.obbemex.ads.appratermanager.launch_count";
    private static final String FIRST_LAUNCH = "com.obbemex.ads.appratermanager.date_firstlaunch";
    private static final String DONT_SHOW = "com.obbemex.ads.appratermanager.dontshowagain";
    /**
     * Debug messages that mark a server fetch and a cache read.
     */
    private static final String FETCHED = "Save Data to cache";
    private static final String FROM_CACHE = "Loading data from cached";

    private Activity activity;
    private SharedPreferences prefs;
    private AppRaterManager manager;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the callback may set it on another thread while the test thread polls.
     */
    private volatile String finished;

    @Before
    public void setUp() {
        LocalAdsBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences(AppRaterManager.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        manager = new AppRaterManager(activity);
        manager.setId(PKG);
        manager.setAppName("Percent Calculator");
        manager.setDebug(true);
        manager.setCallback(new AppRaterManager.AppRaterCallback() {
            public void onCompleted() { finished = "completed"; }
            public void onError(Throwable e) { finished = "error: " + e; }
            public void onStarted() { }
            // A message delivered off the main thread is marked, so the checks for it fail.
            public void onDebugMessage(String message) {
                messages.add(Looper.myLooper() == Looper.getMainLooper() ? message : "off main: " + message);
            }
        });
    }

    /**
     * Messages are cleared first, so the checks see only this load. Each pass sleeps 25 ms and
     * runs the tasks queued on the main looper, where the callbacks land. After 200 passes, about
     * 5 seconds, the assertion fails.
     */
    private void load() throws InterruptedException {
        messages.clear();
        finished = null;
        manager.load();
        for (int i = 0; i < 200 && finished == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("completed", finished);
    }

    private void setFirstLaunchDaysAgo(int days) {
        // The long constant keeps the product in long. For example, 4 days is 345,600,000 ms; an
        // int product would overflow past about 24 days.
        prefs.edit().putLong(FIRST_LAUNCH, System.currentTimeMillis() - days * 86400000L).commit();
    }

    @Test
    public void loadFetchesThenReadsTheCacheAndShouldShowFollowsLaunchesAndDays() throws Exception {
        load();
        assertTrue(messages.contains(FETCHED));
        assertTrue(manager.isReady());
        assertTrue(manager.isCached());
        assertFalse(manager.isCachedExpired());
        for (int i = 0; i < 3; i++) {
            load();
            assertTrue(messages.contains(FROM_CACHE));
            assertFalse(messages.contains(FETCHED));
        }
        // Each of the 4 loads counted one launch.
        assertEquals(4, prefs.getLong(LAUNCH_COUNT, 0));
        setFirstLaunchDaysAgo(4);
        // The server asks for 5 launches and 3 days.
        assertFalse(manager.shouldShow());
        load();
        // The fifth load reaches 5 launches, with 4 days passed.
        assertTrue(manager.shouldShow());
        setFirstLaunchDaysAgo(2);
        // 2 days is below the 3 required, so enough launches alone do not suffice.
        assertFalse(manager.shouldShow());
    }

    private Dialog show() {
        manager.show();
        // Robolectric records the last dialog shown, which is the one show() just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogNamesTheAppAndRateOrNoStopsIt() throws Exception {
        load();
        Dialog dialog = show();
        // The title sits in the appcompat alert title view.
        assertEquals("Rate Percent Calculator", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("If you enjoy Percent Calculator, please take a moment to rate it."
                        + System.getProperty("line.separator") + "Thanks for your support!",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        Button rate = (Button) dialog.findViewById(R.id.btnRate);
        assertEquals("Rate Percent Calculator", rate.getText().toString());
        // Remind later closes the dialog but leaves do-not-show off, so the dialog can show again.
        dialog.findViewById(R.id.btnRemind).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(manager.isDoNotShow());

        dialog = show();
        // Rate sets do-not-show and opens the store page for the package id.
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(manager.isDoNotShow());
        assertEquals("market://details?id=" + PKG,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Clears the flag that Rate set, so the No case starts from off.
        prefs.edit().putBoolean(DONT_SHOW, false).commit();
        dialog = show();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(manager.isDoNotShow());
        // No sets the same flag but starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changeOfLocaleResetsTheCounters() throws Exception {
        // The default locale is process-wide, so it is restored in finally for later tests.
        Locale original = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            load();
            load();
            // Set by hand to check that the reset clears it.
            prefs.edit().putBoolean(DONT_SHOW, true).commit();
            assertEquals(2, prefs.getLong(LAUNCH_COUNT, 0));

            Locale.setDefault(Locale.GERMANY);
            // The load under the new locale zeroes both counters, clears do-not-show and fetches
            // again instead of reading the cache.
            load();
            assertEquals(0, prefs.getLong(LAUNCH_COUNT, 0));
            assertEquals(0, prefs.getLong(FIRST_LAUNCH, 0));
            assertFalse(manager.isDoNotShow());
            assertTrue(messages.contains(FETCHED));
        } finally {
            Locale.setDefault(original);
        }
    }
}
