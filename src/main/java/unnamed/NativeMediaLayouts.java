package unnamed;

import com.fennobex.daysmatter365.android.R;

/**
 * The layouts that native ad views inflate.
 */
public class NativeMediaLayouts {
    public static final int layout_native_media_view = R.layout.layout_native_media_view;
}
