/*
 * Callback for a wheel whose value changes from oldValue to newValue.
 */
package com.example.tykc.zhihuimei.view.pickerview.lib;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
