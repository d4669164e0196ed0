/*
 * Opens MainActivity on page 0 and taps two tabs while signed out. The category tab switches the
 * pager to page 1 and starts nothing. The my tab leaves the pager on page 1 and starts
 * LoginActivity instead.
 */
package com.fentatec.used.ui;

import android.support.v4.view.ViewPager;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.common.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndSignedOutTabsAskForSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_fragment);
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.tv_classify).performClick();
        assertEquals(1, pager.getCurrentItem());
        // No activity started: the category tab needs no sign-in.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.tv_my).performClick();
        // Still page 1: the my tab asked for sign-in instead of switching.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
