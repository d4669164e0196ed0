/*
 * Starts MainActivity through an ActivityController in each test and destroys it at the end. The
 * tests post events on the Otto bus and check how the screen answers. GoCategoryIndexEvent moves
 * the pager to the category tab. A LoginedEvent carries on with the action that asked for sign-in,
 * but only when its who and type match. A LocationActionEvent ends in a LocationEvent that holds
 * the device fix. The tests also check back-twice to quit, and that publishing while signed out
 * starts LoginActivity with a pending event.
 */
package com.fentatec.used.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.GoCategoryIndexEvent;
import com.fentatec.used.support.otto.LocationActionEvent;
import com.fentatec.used.support.otto.LocationEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.ui.common.LoginActivity;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's handlers: the bus events it follows, back to quit, publishing while signed out,
 * and the location the area picker asks for.
 */
public class MainActivityHandlersTest extends AppTestBase {

    @Test
    public void goCategoryEventSelectsTheCategoryTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_fragment);

        // The checks follow right after post with no looper run, so the tab switch happens during
        // post.
        BusProvider.post(new GoCategoryIndexEvent());

        // Page 1 is the category tab: its text is selected and home's is cleared.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_classify).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());
        controller.destroy();
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Compared with the resource string rather than with literal text.
        String tip = main.getString(R.string.app_quit_tip);

        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(tip, ShadowToast.getTextOfLatestToast());

        // the tip lasts two seconds: a back after that only shows it again
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // A press within the tip's two seconds finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        controller.destroy();
    }

    @Test
    public void publishWhenSignedOutAsksForSignInThenGoesOn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_fragment);

        main.findViewById(R.id.tv_publish).performClick();
        // Signed out, the publish tab starts LoginActivity instead of publishing. The intent
        // carries the LoginedEvent that sign-in posts back.
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginedEvent pending = login.getParcelableExtra(LoginActivity.EXTRA_LOGINED_EVENT);
        // The publish request carries type 1, and the pager stays on page 0.
        assertEquals(1, pending.type);
        assertEquals(0, pager.getCurrentItem());

        // the sign-in screen posts the event back, with the user, when it succeeds; the main screen goes on
        BusProvider.post(signedIn(pending.who, pending.type));
        // A matching who and type: the publish screen opens.
        assertEquals(PublishEditActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // an event for another screen does nothing here
        BusProvider.post(signedIn("someone else", 3));
        // A who that does not match changes nothing and starts nothing.
        assertEquals(0, pager.getCurrentItem());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // main.toString() is accepted as who here. Type 3 moves to page 3 and selects the my tab.
        BusProvider.post(signedIn(main.toString(), 3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_my).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());
        controller.destroy();
    }

    @Test
    public void locationAskFromThePickerEndsInTheDeviceLocationOnTheBus() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the permission's name is a hidden string, blank here
        Shadows.shadowOf(controller.get().getApplication()).grantPermissions("");
        // A gps fix at 31.23, 121.47 given to the location client; the LocationEvent must carry
        // these numbers.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        AMapLocationClient.setStandInLocation(fix);
        List<LocationEvent> received = new ArrayList<>();
        // An anonymous subscriber that collects every LocationEvent posted while it is registered.
        Object listener = new Object() {
            @Subscribe
            public void onLocation(LocationEvent event) {
                received.add(event);
            }
        };
        BusProvider.register(listener);

        BusProvider.post(new LocationActionEvent());
        // The answer arrives through the main looper, so the queue runs before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(31.23, received.get(0).location.getLatitude(), 1e-9);
        assertEquals(121.47, received.get(0).location.getLongitude(), 1e-9);
        BusProvider.getInstance().unregister(listener);
        // Cleared so that later tests do not get this fix.
        AMapLocationClient.setStandInLocation(null);
        controller.destroy();
    }

    /**
     * Builds the event with an empty Userinfo attached.
     */
    private static LoginedEvent signedIn(String who, int type) {
        LoginedEvent event = new LoginedEvent(who, type);
        event.userinfo = new Userinfo();
        return event;
    }
}
