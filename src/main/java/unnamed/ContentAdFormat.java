package unnamed;

import android.content.Context;

/**
 * An ad format that shows a content view of type T, made on first use and held until it is
 * released.
 */
public abstract class ContentAdFormat<T> extends AdFormatBase<T> {
    private final Context context;
    private final String key;
    protected final WebSdk webSdk;
    private T contentView;
    private boolean released;

    public ContentAdFormat(Context context, String key, WebSdk webSdk) {
        this.context = context;
        this.key = key;
        this.webSdk = webSdk;
    }

    protected abstract T createContentView(Context context);

    @Override
    public String getKey() {
        return key;
    }

    protected T getContentView() {
        if (contentView == null && !released) {
            contentView = createContentView(context);
        }
        return contentView;
    }

    protected void releaseContent() {
        contentView = null;
        released = true;
    }

    protected void onCleanup() {
    }

    public final void cleanup() {
        onCleanup();
    }
}
