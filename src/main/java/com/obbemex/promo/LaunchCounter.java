/*
 * Keeps launch-prompt state in a private SharedPreferences file: a launch count, a later count, a
 * completed flag and a maximum. Every write commits synchronously, so each value is stored when
 * the setter returns.
 */
package com.obbemex.promo;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchCounter implements ILaunchCounter {

    public static final String PREFS_COMPLETED    = "completed";
    public static final String PREFS_LAUNCH_COUNT = "launch_count";
    public static final String PREFS_LATER_COUNT  = "later_count";
    public static final String PREFS_MAX_LAUNCH   = "max_launches";

    private long mMaxLaunch;

    private SharedPreferences mPrefs;


    public LaunchCounter(Context context, String prefsName, long maxLaunch) {
        this.mPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // A stored 0 means no maximum yet, so the first maxLaunch given is saved and later
        // constructors keep that saved value.
        long max = getMaxLaunch();

        if (max == 0) {
            max = maxLaunch;
            setMaxLaunch(maxLaunch);
        }

        mMaxLaunch = max;
    }


    public void reset() {
        SharedPreferences.Editor editor = mPrefs.edit();
        // Also clears the stored maximum, so the next constructor stores its own maxLaunch again.
        editor.clear().commit();
    }


    public void resetLaunch() {
        mPrefs.edit().putLong(PREFS_LAUNCH_COUNT, 0).commit();
    }


    public void launch() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(PREFS_LAUNCH_COUNT, getLaunchCount() + 1).commit();
    }


    public boolean shouldLaunch() {
        // With a maximum of 5, a count of 4 gives false and 5 or more gives true; a maximum of 0
        // makes every count qualify.
        return getLaunchCount() >= mMaxLaunch;
    }


    public void setCompleted() {
        mPrefs.edit().putBoolean(PREFS_COMPLETED, true).commit();
    }


    public boolean isCompleted() {
        return mPrefs.getBoolean(PREFS_COMPLETED, false);
    }


    private long getLaunchCount() {
        return mPrefs.getLong(PREFS_LAUNCH_COUNT, 0);
    }


    public long getMaxLaunch() {
        return mPrefs.getLong(PREFS_MAX_LAUNCH, 0);
    }


    public void setMaxLaunch(long count) {
        mPrefs.edit().putLong(PREFS_MAX_LAUNCH, count).commit();
    }


    public long getLaterCount() {
        return mPrefs.getLong(PREFS_LATER_COUNT, 0);
    }


    public void setLaterCount(long count) {
        mPrefs.edit().putLong(PREFS_LATER_COUNT, count).commit();
    }


    @Override
    public String toString() {
        String str = "";
        str += "Launch Counter: " + getLaunchCount() + "\n";
        str += "Later Count: " + getLaterCount() + "\n";
        str += "Completed: " + isCompleted() + "\n";
        str += "should Launch: " + shouldLaunch() + "\n";
        str += "Max Launch: " + getMaxLaunch() + "\n";
        return str;
    }

}
