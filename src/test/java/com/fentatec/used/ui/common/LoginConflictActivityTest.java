/*
 * Checks that opening the login-conflict screen ends a stored session and shows a notice that
 * resists the back key. It also checks that the notice's positive button closes it, finishes the
 * screen and returns to the main screen on a fresh task. A session is saved for a made-up user
 * first, then the screen is started, and the test waits for the sign-out to reach preferences
 * before it inspects the newest dialog.
 */
package com.fentatec.used.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginConflictActivityTest extends AppTestBase {

    @Test
    public void signedInElsewhereSignsOutAndGoesBackToMain() {
        Userinfo user = new Userinfo();
        user.uid = "7";
        user.mobile = "13800138000";
        // The assertion after this guards the test: if saving had not marked the user signed in,
        // the later wait would pass without the conflict screen doing anything.
        SessionUtils.saveLogin(Robolectric.buildActivity(Activity.class).setup().get(), user);
        assertTrue(PreferenceUtils.isLoggedIn(RuntimeEnvironment.getApplication()));

        LoginConflictActivity conflict = Robolectric.buildActivity(LoginConflictActivity.class).setup().get();
        // the sign-out clears the session on a worker thread
        waitFor(() -> !PreferenceUtils.isLoggedIn(conflict));

        // getLatestDialog returns the dialog shown most recently, so this reads the conflict
        // screen's notice as long as nothing else opens a dialog after it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(conflict.getString(R.string.login_conflict_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back must leave the notice open, so the user has to acknowledge the sign-out through the
        // button.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // button1 is the framework id of an AlertDialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(conflict.isFinishing());
        Intent main = Shadows.shadowOf(conflict).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flag is tested by masking because other flags may be set on the same intent.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
