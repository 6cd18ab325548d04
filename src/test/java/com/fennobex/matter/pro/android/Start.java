/*
 * First seeds the database from the events system property. It then resolves the launcher activity
 * through the package manager instead of naming a class, and runs that activity through setup.
 * Last, it walks the window's view tree depth first and prints the visible text in layout order.
 */
package com.fennobex.matter.pro.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennobex.matter.pro.android.db.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric, its host here, launches the manifest's launcher activity as
 * Android does, and this prints the text its screen shows. -Devents=Title@2027-01-31,... saves
 * those events first. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no property the split yields one empty string; that item, and any empty item from a
        // doubled or trailing comma, is skipped.
        for (String item : System.getProperty("events", "").split(",")) {
            if (item.isEmpty()) {
                continue;
            }
            // Each item must read title@year-month-day. A missing @ or a missing date part throws,
            // as does a non-numeric part.
            String[] parts = item.split("@");
            String[] date = parts[1].split("-");
            Events event = new Events();
            event.setEventsname(parts[0]);
            event.setYear(Integer.parseInt(date[0]));
            // Months are taken as written, 1-based, matching Events. For example, Title@2027-01-31
            // gives year 2027, month 1 and day 31.
            event.setMonth(Integer.parseInt(date[1]));
            event.setDay(Integer.parseInt(date[2]));
            event.save();
        }
        // The manifest's launcher entry gives the intent; its component names the activity class
        // to load.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before printing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * An invisible or gone view is skipped together with its whole subtree. Empty text is not
     * printed, and children are visited in index order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
