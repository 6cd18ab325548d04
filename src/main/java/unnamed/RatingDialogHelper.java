/*
 * Shows a dialog with rate and later buttons. Rate passes the app's own package name and the store
 * package name to StoreLauncher.openPlayStore.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.fennobex.daysmatter365.android.R;

/**
 * Asks the user to rate the app; "rate" opens its store page.
 */
public class RatingDialogHelper {
    /**
     * The activity is final because the anonymous listener captures it.
     */
    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setMessage(R.string.rating_message)
                .setPositiveButton(R.string.rating_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StoreLauncher.openPlayStore(activity, activity.getPackageName(), "com.android.vending");
                    }
                })
                .setNegativeButton(R.string.rating_later, null)
                .show();
    }
}
