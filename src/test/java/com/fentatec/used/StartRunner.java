package com.fentatec.used;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentatec.used.ui.MainActivity;
import com.fentatec.used.ui.common.GuideActivity;
import com.fentatec.used.ui.common.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The start command (README): the app as Android starts it, with the backend stand-in on this
 * machine, walked from the launcher through the guide to the main screen, printing each screen.
 * Run with: mvn -B test -Dtest=StartRunner
 */
public class StartRunner extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + server.getBaseUrl());
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        show(splash);
        // Advances the main looper's clock two seconds, so work the splash posted with a delay
        // runs before its next started activity is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("guide page " + (page + 1) + " of " + pager.getAdapter().getCount());
        }
        // Only the pages the pager holds as child views are checked, and each visible start button
        // among them is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_btn);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                System.out.println("tap: start");
                button.performClick();
            }
        }
        next = Shadows.shadowOf(guide).getNextStartedActivity();

        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        } catch (RuntimeException e) {
            // README, known limits: the guide's flag and the other preferences share one blank key.
            System.out.println("== MainActivity stopped: " + e);
            return;
        }
        // Runs the main looper for three seconds of wall time, so the main screen's first requests
        // can answer before its text is printed.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println(screenText(activity));
    }
}
