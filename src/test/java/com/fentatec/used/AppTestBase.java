package com.fentatec.used;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.fentatec.used.support.utils.PreferenceUtils;

/**
 * The app as Android starts it, with the real App, against the backend stand-in on this
 * machine: the server starts once and the app's base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The server starts only while server is null, so later test classes reuse the first
        // server and its base URL.
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty(App.API_BASE_URL_SETTING, server.getBaseUrl());
        }
    }

    /** Each test starts as a fresh install: the app keeps its preferences in a static. */
    @After
    public void clearPreferences() {
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        server.signOut();
    }

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round runs pending main-thread work, so callbacks posted to the main looper
            // happen before the condition is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives the request threads time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the activity's window shows, in view order. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        return text.toString().trim();
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped with its whole subtree, whether it is INVISIBLE or
        // GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text is followed by " | ". trim removes only the last space, so the result ends
            // with a bar.
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
