/*
 * RelativeLayout that fills itself with the native media layout as soon as it is built: each
 * constructor calls the matching superclass constructor, then inflates that layout with this view
 * as parent, so XML and code creation give the same children.
 */
package com.android.view.a.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import unnamed.NativeMediaLayouts;

public class MediaViewContainer extends RelativeLayout {
    public MediaViewContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(NativeMediaLayouts.layout_native_media_view, this);
    }

    public MediaViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(NativeMediaLayouts.layout_native_media_view, this);
    }

    public MediaViewContainer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(NativeMediaLayouts.layout_native_media_view, this);
    }
}
