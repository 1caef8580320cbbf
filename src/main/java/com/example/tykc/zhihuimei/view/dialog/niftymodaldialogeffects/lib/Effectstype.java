/*
 * Entrance animations for a dialog panel. start builds a fresh Animation for the constant it is
 * called on: Fall scales down while fading in, Shake jitters sideways, and Fadein, as the default
 * branch, only fades. It then runs the animation on the given view.
 */
package com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * NiftyDialogBuilder 的出场动画
 */
public enum Effectstype {

    /**
     * 淡入
     */
    Fadein,
    /**
     * 从放大处落下
     */
    Fall,
    /**
     * 左右抖动
     */
    Shake;

    /**
     * 以 duration 毫秒在 view 上播放本动画
     */
    public void start(View view, long duration) {
        Animation animation;
        switch (this) {
            case Fall:
                AnimationSet set = new AnimationSet(true);
                // Scales from 2x to 1x around the view's centre while alpha goes from 0 to 1, so
                // the panel seems to drop onto the screen.
                set.addAnimation(new ScaleAnimation(2f, 1f, 2f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                set.addAnimation(new AlphaAnimation(0f, 1f));
                animation = set;
                break;
            case Shake:
                // Moves up to 5% of the view's own width. CycleInterpolator(4) runs four
                // back-and-forth cycles within the duration, producing the shake.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.05f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setInterpolator(new CycleInterpolator(4));
                break;
            default:
                animation = new AlphaAnimation(0f, 1f);
                break;
        }
        // A negative duration is made positive, so -300 plays as 300 ms.
        animation.setDuration(Math.abs(duration));
        view.startAnimation(animation);
    }
}
