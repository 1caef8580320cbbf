/*
 * Reports the wheel's selected position and item to its listener once scrolling ends, but skips
 * negative positions and the position reported last time.
 */
package com.example.tykc.zhihuimei.view.wheelview;

final class OnItemSelectedRunnable implements Runnable {
    final WheelView wheelView;
    public int oldIndex;

    OnItemSelectedRunnable(WheelView wHeelView) {
        // -1 ensures that the first valid position, including 0, is reported.
        oldIndex = -1;
        this.wheelView = wHeelView;
    }

    @Override
    public final void run() {
        // 滚动结束之后回调 滚动到新的位置
        if (wheelView.getSelectedPosition() >= 0
                && wheelView.getSelectedPosition() != oldIndex) {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
