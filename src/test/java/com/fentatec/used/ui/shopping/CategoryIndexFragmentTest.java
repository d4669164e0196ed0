/*
 * Taps the category tab on the main screen, then finds the category page through the activity's
 * framework fragment manager. It waits until the page's state overlay is visible with the error
 * text. It then checks that tapping the search box starts SearchActivity.
 */
package com.fentatec.used.ui.shopping;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The category tab when the server gives no categories, and its search box. */
public class CategoryIndexFragmentTest extends AppTestBase {

    @Test
    public void withoutCategoriesTheTabShowsTheErrorAndItsSearchBoxOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_classify).performClick();
        View page = categoryPage(main);

        // the page's load state overlay sits above its list
        View state = ((ViewGroup) page).getChildAt(1);
        TextView stateText = (TextView) state.findViewById(R.id.state_tv);
        // Both conditions are awaited together, so an overlay that is visible but still shows
        // another state's text does not end the wait early.
        waitFor(() -> state.getVisibility() == View.VISIBLE
                && main.getString(R.string.state_error).equals(stateText.getText().toString()));

        page.findViewById(R.id.et_search).performClick();
        Intent search = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    private static View categoryPage(MainActivity main) {
        // Only fragments in the framework manager are seen; the first CategoryIndexFragment found
        // is used, and getView gives null if that fragment has not built its view yet.
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof CategoryIndexFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no category page");
    }
}
