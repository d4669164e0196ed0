/*
 * Bus event reporting whether a permission was granted, along with the activity it concerns.
 */
package com.fentatec.used.support.otto;

import android.app.Activity;

public class UpdatePermissonEvent {

    public boolean isGetPermisson = false ;
    public Activity activity;

    public UpdatePermissonEvent(Activity activity , boolean isGetPermisson) {
        this.activity = activity;
        this.isGetPermisson = isGetPermisson;
    }
}
