// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service is not rebuilt):
// no push connection is made and init and debug mode do nothing; the alias and tags are kept
// locally and every alias/tag request is answered with success (0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Sets the alias (null keeps the current one) and tags (null keeps the current ones), then
     * reports 0 with the values now set to callback on the main thread.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new LinkedHashSet<>(newTags);
        }
        final String a = alias;
        final Set<String> t = tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, a, t);
                }
            });
        }
    }
}
