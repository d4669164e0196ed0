/*
 * Stand-in for android.support.multidex.MultiDex (multidex 1.0.x), which no registry here serves.
 * On ART (API 21 and later) the runtime loads every classes*.dex itself, so installing is a no-op
 * there, as it is in the real library.
 */
package android.support.multidex;

import android.content.Context;
import android.util.Log;

public final class MultiDex {
    private static final String TAG = "MultiDex";

    private MultiDex() {
    }

    /**
     * Never installs, unlike the library on VMs without multidex.
     */
    public static void install(Context context) {
        Log.i(TAG, "VM has multidex support, MultiDex support library is disabled.");
    }
}
