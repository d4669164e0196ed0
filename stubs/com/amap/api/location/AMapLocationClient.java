/*
 * Stand-in for com.amap.api.location.AMapLocationClient of the AMap (Gaode) location SDK, which
 * is not served. A device stand-in: it reports the location set with setStandInLocation (the
 * stand-in's own, for tests and the runner), or, when none was set, a result with
 * ERROR_CODE_FAILURE_LOCATION. Results come on the main thread, once or every interval
 * (AMapLocationClientOption) until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile AMapLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentResult());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The stand-in's own: the location the device reports from now on; null = no fix. */
    public static void setStandInLocation(AMapLocation location) {
        deviceLocation = location;
    }

    private static AMapLocation currentResult() {
        AMapLocation fix = deviceLocation;
        if (fix != null) {
            AMapLocation result = new AMapLocation(fix);
            result.setCity(fix.getCity());
            result.setCityCode(fix.getCityCode());
            result.setAddress(fix.getAddress());
            return result;
        }
        AMapLocation failure = new AMapLocation("lbs");
        failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        failure.setErrorInfo("no location fix");
        return failure;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }
}
