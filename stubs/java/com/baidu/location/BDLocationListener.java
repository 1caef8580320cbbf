package com.baidu.location;

/*
 * Stand-in for the Baidu location service (not rebuilt): the listener a location client reports
 * fixes to. Nothing in this build runs a location client, so no fix is ever reported.
 */

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
