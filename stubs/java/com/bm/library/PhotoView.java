package com.bm.library;

/*
 * Replacement for PhotoView (com.bm.library, not served here): an ImageView whose gesture zoom
 * is off, as the library's is until enable() is called. The app never enables it, so no zoom
 * gestures are built here; disenable() keeps it off.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns gesture zoom off; it is never on in this replacement, so the image keeps its size. */
    public void disenable() {
        setScaleX(1f);
        setScaleY(1f);
    }
}
