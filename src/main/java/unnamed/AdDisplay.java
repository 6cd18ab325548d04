/*
 * Contract for an ad that reports its type and renders itself into a given view container.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdDisplay {
    String getAdType();

    void show(ViewGroup viewGroup);
}
