package com.obbemex.percentcalc;

import android.app.Application;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    private static EventBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        // One bus for the life of the application; the operation mode goes through it as a
        // sticky OperationSelect.
        bus = new EventBus();
    }

    /**
     * Null until onCreate runs, which Android does before any activity or fragment of the app
     * starts.
     */
    public static EventBus getBus() {
        return bus;
    }
}
