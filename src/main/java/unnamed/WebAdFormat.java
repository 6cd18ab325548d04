/*
 * Content ad format whose view is a WebView. Cleanup runs the parent cleanup first and then
 * releases the content, and the ad view is the content view itself.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public abstract class WebAdFormat extends ContentAdFormat<WebView> {
    public WebAdFormat(Context context, String key, WebSdk webSdk) {
        super(context, key, webSdk);
    }

    @Override
    protected void onCleanup() {
        super.onCleanup();
        releaseContent();
    }

    @Override
    public WebView getAdView() {
        return getContentView();
    }
}
