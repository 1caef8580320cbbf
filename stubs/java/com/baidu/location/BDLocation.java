package com.baidu.location;

/*
 * Stand-in for the Baidu location service (not rebuilt): one location fix, built from an
 * Android android.location.Location (coordinates and time; no address is looked up).
 */

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final long time;

    public BDLocation(Location location) {
        this.latitude = location == null ? 0 : location.getLatitude();
        this.longitude = location == null ? 0 : location.getLongitude();
        this.time = location == null ? 0 : location.getTime();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTime() {
        return String.valueOf(time);
    }
}
