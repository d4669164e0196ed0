/*
 * Stand-in for lib_zxing's com.uuzuche.lib_zxing.ZApplication (the library is not served): the
 * Application base class the library offers to apps that use its scanner. The stand-in scanner
 * (activity.CaptureActivity) needs no screen metrics, so it adds nothing to Application.
 */
package com.uuzuche.lib_zxing;

import android.app.Application;

public class ZApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
