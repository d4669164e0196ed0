/*
 * Walks the start-up path twice against the same preferences. A first splash launch leads to the
 * guide, whose visible start button opens the main screen, and a second splash launch goes
 * straight to the main screen. The main looper is advanced by hand so the splash's delayed
 * hand-off runs. The helper searches the pager's attached pages for whichever start button is
 * showing.
 */
package com.fentatec.used.ui.common;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideThenLaterRunsGoToMain() {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // idleFor runs main-looper tasks due within the next two seconds, so the splash's delayed
        // jump must fall inside that window for the test to see it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing next starts the guide with the same intent the splash sent.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        // Index 3 is treated as the page that holds the start button; idling the looper afterwards
        // lets work left by the page change run before the button is searched.
        pager.setCurrentItem(3);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View start = visibleGuideButton(pager);
        start.performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // This second splash relies on the first run having been recorded in preferences that
        // persist within the test.
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static View visibleGuideButton(ViewPager pager) {
        // Only pages the pager holds as children are searched, and pages whose button is absent or
        // hidden are skipped; with no visible button, the test fails with a readable message.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_btn);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no start button on the guide");
    }
}
