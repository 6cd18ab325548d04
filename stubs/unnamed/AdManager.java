/*
 * Stand-in for the app's ad service, which is not rebuilt here: it takes the calls the screens
 * make and shows no ad.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdManager {
    public static void init(Activity activity, boolean debug, boolean testMode) {
    }

    public static void showAd(Activity activity, AdPlacement placement) {
    }

    public static void showAd(Activity activity, ViewGroup container, AdPlacement placement) {
    }

    public static void showAd(Activity activity, int index, AdPlacement placement, FrameLayout container) {
    }
}
