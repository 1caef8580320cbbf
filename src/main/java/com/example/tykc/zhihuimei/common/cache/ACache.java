/*
 * Stores strings and Serializable objects as one file per key, in an ACache folder inside the
 * app's cache directory. get hands out one shared instance per directory path. Each put replaces
 * the whole file. Reads return null when the file is missing or can't be read. I/O errors are
 * printed and swallowed, so callers never see an exception and can't tell a failed write from a
 * successful one.
 */
package com.example.tykc.zhihuimei.common.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件，放在应用缓存目录的 ACache 下
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Guarded by the synchronized get and keyed by absolute path, so every Context of the same app
     * gets the same instance.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            // The result of mkdirs is ignored; if the folder can't be made, later writes fail
            // inside put and are only printed.
            cacheDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so two keys with equal hash codes
        // share one file and the later put overwrites the other. Tests find files by the same
        // rule, e.g. String.valueOf("1001week".hashCode()).
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存文本
     */
    public void put(String key, String value) {
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file(key)), UTF_8);
            // A null value is written as an empty file, so getAsString then returns "" rather than
            // null.
            out.write(value == null ? "" : value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 保存可序列化对象
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取文本，没有时返回 null
     */
    public String getAsString(String key) {
        // Nothing records whether a key holds text or an object, so reading an object-written key
        // here decodes its serialized bytes as UTF-8 text.
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(f), UTF_8));
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 读取可序列化对象，没有时返回 null
     */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 清空缓存
     */
    public void clear() {
        // listFiles returns null if the folder is missing or unreadable, hence the check. The
        // folder itself is kept, so later puts still work.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignore) {
            }
        }
    }
}
