/*
 * Opens MainActivity and presses back three times. The first press only shows the quit tip. A
 * second press 2.1 seconds later is past the two-second window, so it shows the tip again. A third
 * press right after that finishes the activity.
 */
package com.fentatec.used.support.utils;

import android.os.Looper;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "Press back again to quit" on the main screen. */
public class ThrottledToastTest extends AppTestBase {

    @Test
    public void backQuitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Cleared before each press, so the latest toast is the one that press showed.
        ShadowToast.reset();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());

        // 2100 ms is just past the two-second window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
