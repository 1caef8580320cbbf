/*
 * Cubic easing curves: time is divided by duration, cubed, and scaled by end, which acts as the
 * change added to start. So time 0 gives start and time equal to duration gives start + end.
 */
package com.example.tykc.zhihuimei.common.util.crop;

public final class CubicEasing {

    public static float easeOut(float time, float start, float end, float
            duration) {
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }

    public static float easeIn(float time, float start, float end, float
            duration) {
        return end * (time /= duration) * time * time + start;
    }

    public static float easeInOut(float time, float start, float end, float
            duration) {
        // The two halves meet at time = duration / 2, where each branch gives start + end / 2.
        if ((time /= duration / 2) < 1) {
            return end / 2 * time * time * time + start;
        }
        return end / 2 * ((time -= 2) * time * time + 2) + start;
    }

}
