package com.youth.banner.loader;

/*
 * Replacement for the youth Banner library (com.youth.banner, not served here): makes the view of
 * one banner page (createImageView; null means a plain ImageView) and loads an image into it.
 */

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
