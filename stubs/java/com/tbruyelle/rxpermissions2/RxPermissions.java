package com.tbruyelle.rxpermissions2;

/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not served here): request(...)
 * answers, as an Observable<Boolean>, whether Android reports every named permission as granted
 * (ContextCompat.checkSelfPermission). It does not open the system permission prompt.
 */

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no permissions this emits true, unlike RxPermissions, which throws.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return Observable.just(granted);
    }
}
