/*
 * Keeps a process-wide register of open activities so several can be closed at once. Pages add
 * themselves when created and remove themselves when destroyed. finishActivity closes every
 * registered page of one class, and finishAllActivity closes all of them and empties the register.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Activity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

/**
 * 登记的页面栈，用于一次关闭多个页面
 */
public class AppManager {

    /**
     * Static, so the register is shared by every AppManager reference in the process.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // Created lazily on first call; later calls return the same instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 登记页面
     */
    public void addActivity(Activity activity) {
        // Adding the same activity twice registers it twice; removeActivity clears every copy.
        activityStack.add(activity);
    }

    /**
     * 页面销毁时移除它的所有登记
     */
    public void removeActivity(Activity activity) {
        // removeAll with a singleton drops all duplicate entries, where remove would drop only the
        // first.
        activityStack.removeAll(Collections.singleton(activity));
    }

    /**
     * 关闭并移除某一类的所有已登记页面
     */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator avoids a ConcurrentModificationException while the stack
        // is being walked.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                // An activity that is already finishing is removed from the register but not
                // finished a second time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭所有已登记页面
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because clearing while iterating would break the for-each.
        activityStack.clear();
    }
}
