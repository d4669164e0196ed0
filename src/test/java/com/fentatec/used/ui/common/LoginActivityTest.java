/*
 * Runs LoginActivity with no server to reach. The login button is enabled only while the phone
 * field holds eleven digits and the code field is not empty. Get-code shows a toast for a short
 * phone. Otherwise it shows the progress dialog, which closes when the request fails, with no
 * countdown started. The title bar's back button closes an open dialog on the first press and the
 * screen on the next.
 */
package com.fentatec.used.ui.common;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sign-in screen without server answers: the input checks, asking for a code, and the title bar back. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginIsEnabledOnlyForAnElevenDigitPhoneAndACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.vp_et_phone);
        EditText code = (EditText) login.findViewById(R.id.vp_et_code);
        View loginBtn = login.findViewById(R.id.login_phone);

        // Ten digits plus a code still leaves login off.
        phone.setText("1380013800");
        code.setText("1234");
        assertFalse(loginBtn.isEnabled());
        // Eleven digits turns it on.
        phone.setText("13800138000");
        assertTrue(loginBtn.isEnabled());
        // Emptying the code turns it off again.
        code.setText("");
        assertFalse(loginBtn.isEnabled());
    }

    @Test
    public void getCodeChecksThePhoneAndCountsDownOnlyAfterTheServerAnswers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.vp_et_phone);
        TextView getCode = (TextView) login.findViewById(R.id.vp_btn_getcode);
        String label = getCode.getText().toString();

        phone.setText("138");
        getCode.performClick();
        // A three-digit phone is rejected before any request, so no progress shows.
        assertEquals(login.getString(R.string.vp_err_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isProgressShowing());

        // As at the end of the last test, idling lets the get-code button take another click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        phone.setText("13800138000");
        getCode.performClick();
        assertTrue(login.isProgressShowing());

        // no request leaves the app here: the request fails, the dialog goes and no countdown starts
        waitFor(() -> !login.isProgressShowing());
        // Two seconds more: the label would have changed by now if a countdown had started.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.isEnabled());
        // The button keeps the label it had at the start.
        assertEquals(label, getCode.getText().toString());
    }

    @Test
    public void titleBarBackFirstClosesTheProgressThenTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.vp_et_phone)).setText("13800138000");
        login.findViewById(R.id.vp_btn_getcode).performClick();
        assertTrue(login.isProgressShowing());

        // The back button is reached through the root layout: its first child, then that child's
        // first child, then that one's first child.
        View back = ((ViewGroup) ((ViewGroup) ((ViewGroup) login.getRootLayout()).getChildAt(0)).getChildAt(0)).getChildAt(0);
        back.performClick();
        // The first back only closes the dialog.
        assertFalse(login.isProgressShowing());
        assertFalse(login.isFinishing());

        back.performClick();
        assertTrue(login.isFinishing());
        // lets the debounced get-code button take clicks again
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
