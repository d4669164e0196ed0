/*
 * Bus event that delivers an AMap location object to subscribers exactly as the poster passed it.
 */
package com.fentatec.used.support.otto;

import com.amap.api.location.AMapLocation;

/**
 * Description: 定位
 */

public class LocationEvent {

    public AMapLocation location ;

    public LocationEvent(AMapLocation location) {
        this.location = location;
    }
}
