/*
 * Wraps Picasso requests for ImageViews with the app's placeholder and error drawables. String-URL
 * methods go through load, which turns an empty URL into a null path. The card, device, product,
 * project and store variants only forward to loadImageForDefault, so a change to that method
 * changes all five.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 图片加载（Picasso），地址为空时显示占位图
 */
public class ImageLoadUtils {

    private static RequestCreator load(Context context, String url) {
        // Picasso treats a null path as no image: it cancels any pending request for the target
        // and shows the placeholder, while an empty string would make load throw.
        return Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
    }

    /**
     * 默认占位图 / 错误图
     */
    public static void loadImageForDefault(Context context, String url, ImageView imageView) {
        // The placeholder shows while loading and for empty URLs; the error image shows only after
        // a load fails.
        load(context, url).placeholder(R.mipmap.image_default).error(R.mipmap.image_error).into(imageView);
    }

    /**
     * 本地选取的图片（相册/拍照的 Uri）
     */
    public static void loadImageForDefault(Context context, Uri uri, ImageView imageView) {
        // The Uri overload skips load, so the empty-URL mapping does not apply to it.
        Picasso.with(context).load(uri).placeholder(R.mipmap.image_default).error(R.mipmap.image_error).into(imageView);
    }

    /**
     * 头像
     */
    public static void loadImageForDefaultHead(Context context, String url, ImageView imageView) {
        // Placeholder and error use the same default_head image, so a missing avatar and a broken
        // one look alike.
        load(context, url).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(imageView);
    }

    /**
     * 卡片图
     */
    public static void loadImageForDefaultCard(Context context, String url, ImageView imageView) {
        loadImageForDefault(context, url, imageView);
    }

    /**
     * 设备图
     */
    public static void loadImageForDefaultDevice(Context context, String url, ImageView imageView) {
        loadImageForDefault(context, url, imageView);
    }

    /**
     * 产品图
     */
    public static void loadImageForProductDefault(Context context, String url, ImageView imageView) {
        loadImageForDefault(context, url, imageView);
    }

    /**
     * 项目图
     */
    public static void loadImageForProjectDefault(Context context, String url, ImageView imageView) {
        loadImageForDefault(context, url, imageView);
    }

    /**
     * 门店图
     */
    public static void loadImageForStoreDefault(Context context, String url, ImageView imageView) {
        loadImageForDefault(context, url, imageView);
    }

    /**
     * 铺满控件、居中裁剪
     */
    public static void loadImageForDefaultCenter(Context context, String url, ImageView imageView) {
        // fit waits until the ImageView is measured and sizes the image to its bounds; centerCrop
        // then fills those bounds and crops the overflow.
        load(context, url).placeholder(R.mipmap.image_default).error(R.mipmap.image_error)
                .fit().centerCrop().into(imageView);
    }

    /**
     * 指定占位图（加载失败也显示它）
     */
    public static void loadImageViewHolder(Context context, String url, int placeholderResId, ImageView imageView) {
        // The same resource is used as both placeholder and error image.
        load(context, url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    /**
     * 按给定宽高缩放（完整显示在该尺寸内）
     */
    public static void loadImageViewSize(Context context, String url, ImageView imageView, int width, int height) {
        RequestCreator creator = load(context, url).placeholder(R.mipmap.image_default).error(R.mipmap.image_error);
        // Resizing happens only when both sizes are positive; otherwise the image loads at its own
        // size. Example for 200×200: a 400×300 source scales by 0.5 to 200×150, and onlyScaleDown
        // leaves a 100×80 source at 100×80.
        if (width > 0 && height > 0) {
            creator = creator.resize(width, height).centerInside().onlyScaleDown();
        }
        creator.into(imageView);
    }
}
