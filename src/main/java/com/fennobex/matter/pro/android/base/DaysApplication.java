/*
 * Stores the running Application in a static field and initializes LitePal with it, which LitePal
 * needs before any Events is saved or queried.
 */
package com.fennobex.matter.pro.android.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.litepal.LitePal;

public class DaysApplication extends Application {
    private static DaysApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * Whether the app is built debuggable.
     */
    public static boolean isDebug() {
        // Returns false before onCreate has stored the instance, rather than failing.
        return instance != null && (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
