/*
 * Drives a wheel fling as repeated timer runs, each moving the wheel's scroll offset by a slice of
 * the current speed, slowing that speed by 20 and posting message 1000 to the wheel's handler.
 * When the speed is 20 or less, the run cancels the wheel's pending work, posts message 2000 and
 * stops. A non-looping wheel is clamped between its first and last item.
 */
package com.example.tykc.zhihuimei.view.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the starting speed, which is
     * capped at ±2000.
     */
    float currentVelocity = Integer.MAX_VALUE;
    final float velocityY;
    final WheelView wheelView;

    InertiaTimerTask(WheelView wheelview, float velocityY) {
        this.wheelView = wheelview;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // For example, a speed of 2000 moves the offset by 20 pixels, and the speed then becomes
        // 1980 for the next run.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.totalScrollY -= i;
        if (!wheelView.isLoop) {
            float lineSpacingMultiplier = wheelView.itemHeightOuter;
            // Reaching an end sets the speed to ±40, which drops to ±20 below, so the next run
            // ends the fling.
            if (wheelView.totalScrollY <= (int) ((-wheelView.initPosition) * lineSpacingMultiplier)) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) ((-wheelView.initPosition) * lineSpacingMultiplier);
            } else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * lineSpacingMultiplier)) {
                wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * lineSpacingMultiplier);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
