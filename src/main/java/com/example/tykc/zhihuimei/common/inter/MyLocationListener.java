/*
 * Receives location fixes and only logs latitude and longitude at error level; a null fix is
 * ignored.
 */
package com.example.tykc.zhihuimei.common.inter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.orhanobut.logger.Logger;

/**
 * 定位结果回调
 */
public class MyLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        Logger.e("定位：" + location.getLatitude() + "," + location.getLongitude());
    }
}
