package com.example.tykc.zhihuimei.common.util;

public class SingleClick {
    private static long lastTime;
    private final static int DEFAULT_TIME = 2000;


    /**
     * Returns true when this call comes within 2000 ms of the previous one. Every call resets the
     * timestamp, so rapid repeated taps keep returning true.
     */
    public static boolean isSingle() {
        long curTime = System.currentTimeMillis();
        long diff = curTime - lastTime;
        boolean isSin;
        if (diff <= DEFAULT_TIME) {
            isSin = true;
        } else {
            isSin = false;
        }
        lastTime = curTime;
        return isSin;
    }

}
