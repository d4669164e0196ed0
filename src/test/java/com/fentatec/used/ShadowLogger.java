package com.fentatec.used;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's logger set-up. App gives the logger its tag from a hidden string, which stays
 * blank here, and the library refuses a blank tag; the host keeps the library's default tag.
 */
@Implements(Logger.class)
public class ShadowLogger {

    @Implementation
    protected static Settings init(String tag) {
        // A tag that is blank or only spaces goes to the no-arg init. Any other tag runs the real
        // init unchanged.
        if (tag.trim().isEmpty()) {
            return Logger.init();
        }
        return Shadow.directlyOn(Logger.class, "init", ReflectionHelpers.ClassParameter.from(String.class, tag));
    }
}
