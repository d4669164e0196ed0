/*
 * Stand-in for com.amap.api.location.AMapLocationListener of the AMap (Gaode) location SDK,
 * which is not served. Told each location result.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
