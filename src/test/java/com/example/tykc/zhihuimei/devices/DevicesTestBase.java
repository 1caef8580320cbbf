package com.example.tykc.zhihuimei.devices;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.StandInTestBase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Helpers of the device tests: start a screen as its starter does, click, read what the user sees
 * and what the stand-in received.
 */
abstract class DevicesTestBase extends StandInTestBase {

    /**
     * Clicks directly, without any layout or visibility check.
     */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Returns 0 while no adapter is set, so it can be polled before the list loads. Views that are
     * neither ListView nor RecyclerView fail the cast.
     */
    static int rows(Activity a, int id) {
        View list = a.findViewById(id);
        if (list instanceof ListView) {
            return ((ListView) list).getAdapter() == null ? 0 : ((ListView) list).getAdapter().getCount();
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Row {@code position} of a RecyclerView, laid out as the user sees it. */
    static View row(RecyclerView list, int position) {
        // The layout manager finds only laid-out rows, so the list is first laid out at 1080 by
        // 1920. Rows outside that return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** One field of the last request to the path, or null. */
    String field(String path, String name) {
        // Null when no request to the path was recorded.
        Map<String, String> fields = sent(path);
        return fields == null ? null : fields.get(name);
    }

    static String data(String path) throws IOException {
        // Reads a stored answer from stubs/server/data under the working directory, decoded as
        // UTF-8 to keep the Chinese text.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path)), StandardCharsets.UTF_8);
    }
}
