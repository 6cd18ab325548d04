/*
 * Applies custom data to the AdLayout registered under this format's key; does nothing if nothing
 * is registered for the key.
 */
package unnamed;

import android.view.View;

public abstract class ViewAdFormat extends AdFormatBase<View> {
    public void setCustomData(String customData) {
        AdLayout adLayout = (AdLayout) AdRegistry.getInstance().get(getKey());
        if (adLayout != null) {
            adLayout.getConfig().setCustomData(customData);
        }
    }
}
