package com.example.tykc.zhihuimei.common.util;

public class SingleClick {
    private static long lastTime;
    private final static int DEFAULT_TIME = 2000;


    /**
     * Returns true when more than 2000 ms have passed since the previous call, so a second tap
     * within 2000 ms is not taken as a new click. Every call resets the timestamp.
     */
    public static boolean isSingle() {
        long curTime = System.currentTimeMillis();
        long diff = curTime - lastTime;
        boolean isSin;
        if (diff > DEFAULT_TIME) {
            isSin = true;
        } else {
            isSin = false;
        }
        lastTime = curTime;
        return isSin;
    }

}
