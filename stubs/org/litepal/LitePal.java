/*
 * Stand-in for LitePal, which no registry here serves: the app hands it its Context at start.
 * Its DataSupport keeps the models in Android's SQLite.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
