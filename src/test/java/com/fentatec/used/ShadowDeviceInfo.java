package com.fentatec.used;

import android.app.ActivityManager;
import android.content.Context;

import com.fentatec.used.support.utils.DeviceInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to App's process check. DeviceInfo asks a system service for the process
 * list under a hidden name, which stays blank here, so the host answers the question itself:
 * the name of the process with that pid, from Robolectric's process list.
 */
@Implements(DeviceInfo.class)
public class ShadowDeviceInfo {

    @Implementation
    protected String getProcessNameByPid(int pid) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by pid against Robolectric's process list. Returns null when no process has that
        // pid.
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
