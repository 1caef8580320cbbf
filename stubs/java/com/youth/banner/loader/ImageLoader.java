package com.youth.banner.loader;

/*
 * Replacement for the youth Banner library (com.youth.banner, not served here): an image loader
 * whose pages are plain ImageViews; subclasses only load the image.
 */

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
