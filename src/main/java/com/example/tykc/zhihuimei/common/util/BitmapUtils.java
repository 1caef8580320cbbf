/*
 * Image helpers: converting any Drawable to a Bitmap, choosing a writable storage folder for this
 * app, and saving a Bitmap there as a JPEG. saveFile relies on getSDPath, so both write to the
 * same folder.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * Drawable 转 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly rather than copied, so changes to it
        // also affect the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a natural size report -1, as a plain colour does; clamping to 1 turns
        // that case into a 1×1 bitmap instead of an exception from createBitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 存储目录：外部存储上应用自己的目录，不可用时用缓存目录
     */
    public static String getSDPath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // cache folder is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把图片以 JPEG 保存到存储目录下的 fileName，同名文件被覆盖
     */
    public static File saveFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(getSDPath(context));
        if (!dir.exists()) {
            // Creates any missing parent folders before the file is opened.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Quality 100 keeps the most detail JPEG allows; any transparency is lost, since JPEG
            // has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            // close runs in finally, so the file handle is released even when compress or flush
            // throws.
            bos.close();
        }
        return file;
    }
}
