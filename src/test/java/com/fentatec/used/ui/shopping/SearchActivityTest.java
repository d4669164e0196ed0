/*
 * Starts the search screen through its own start helper with an empty keyword. It checks that
 * searching an empty box shows a toast and starts nothing, that a typed keyword opens the common
 * fragment host, and that the back image finishes the screen.
 */
package com.fentatec.used.ui.shopping;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTestBase {

    @Test
    public void emptyKeywordIsRefusedAndAKeywordOpensTheResults() {
        SearchActivity.start(RuntimeEnvironment.getApplication(), "");
        // The helper's intent is taken from the application's shadow and fed to buildActivity, so
        // the activity receives whatever extras start put in it.
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, start).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.search_et);

        search.findViewById(R.id.search_tv).performClick();
        assertEquals(search.getString(R.string.search_empty_tip), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes each intent it returns, so after this null check the next
        // call sees only intents started by the later click.
        assertNull(Shadows.shadowOf(search).getNextStartedActivity());

        // Idling first lets work posted by the previous click run before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Any non-empty keyword will do here, since only the opened activity's class is checked.
        keyword.setText("stroller");
        search.findViewById(R.id.search_tv).performClick();
        assertEquals(CommonFragmentActvity.class.getName(),
                Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.back_img).performClick();
        assertTrue(search.isFinishing());
    }
}
