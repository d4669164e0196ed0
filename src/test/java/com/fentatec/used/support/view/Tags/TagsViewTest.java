/*
 * Tests the publish page's tag picker over four tags of category "9", each test using a fresh view
 * from publishTags with a limit of three. Selection matches tags by id and returns the view's own
 * tag objects, in the view's order rather than the order given or tapped. When three tags are
 * chosen, a fourth tap is ignored. With a limit of one, a tap moves the selection instead. Two
 * layout tests measure the view at set widths and check that the tags wrap into rows, one per row
 * when only one fits.
 */
package com.fentatec.used.support.view.Tags;

import android.view.View;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.network.model.categroy.CategoryTag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The tag picker of the publish page (CategoryTagsView, at most 3 tags). */
public class TagsViewTest extends AppTestBase {

    private final List<CategoryTag> tags = Arrays.asList(new CategoryTag("1", "New", "9"),
            new CategoryTag("2", "Boxed", "9"), new CategoryTag("3", "Invoice", "9"), new CategoryTag("4", "Gift", "9"));

    /**
     * setData gets a new ArrayList of the four tags, not the fixed-size list the field holds.
     */
    private CategoryTagsView publishTags() {
        CategoryTagsView view = new CategoryTagsView(RuntimeEnvironment.getApplication());
        view.setSelectLimit(3);
        view.setData(new ArrayList<>(tags));
        return view;
    }

    @Test
    public void productTagsArePreselectedByIdAndTheLimitHolds() {
        CategoryTagsView view = publishTags();
        // the edited product carries its own copies of the tags
        view.setSelectedTags(Arrays.asList(new CategoryTag("3", "Invoice", null), new CategoryTag("1", "New", null)));
        // Given ids 3 then 1, the result is the view's tags 0 and 2, in the view's order.
        assertEquals(Arrays.asList(tags.get(0), tags.get(2)), view.getSelectedTags());
        // The view's own object, not the equal copy passed in.
        assertSame(tags.get(0), view.getSelectedTags().get(0));

        view.getChildAt(1).performClick();
        // Tag 1 joins to make three. Tapping tag 3 while three are chosen changes nothing.
        view.getChildAt(3).performClick();
        assertEquals(Arrays.asList(tags.get(0), tags.get(1), tags.get(2)), view.getSelectedTags());
        view.getChildAt(0).performClick();
        // Unselecting tag 0 makes room, so tag 3 goes in.
        view.getChildAt(3).performClick();
        assertEquals(Arrays.asList(tags.get(1), tags.get(2), tags.get(3)), view.getSelectedTags());

        view.setSelectedTags(Collections.<CategoryTag>emptyList());
        assertTrue(view.getSelectedTags().isEmpty());
        // Selects tag 2. New data with a different tag then clears the selection.
        view.getChildAt(2).performClick();
        view.setData(Arrays.asList(new CategoryTag("5", "Used", "8")));
        assertTrue(view.getSelectedTags().isEmpty());
    }

    @Test
    public void withLimitOneATapMovesTheSelection() {
        CategoryTagsView view = publishTags();
        view.setSelectLimit(1);
        view.getChildAt(0).performClick();
        // With a limit of one, the second tap replaces the first. Tapping the chosen tag again
        // unselects it.
        view.getChildAt(2).performClick();
        assertEquals(Collections.singletonList(tags.get(2)), view.getSelectedTags());
        view.getChildAt(2).performClick();
        assertTrue(view.getSelectedTags().isEmpty());
    }

    @Test
    public void rowsFollowTheLastMeasuredWidth() {
        CategoryTagsView view = publishTags();
        // A width of 10000 fits every tag, so each child gets its natural measured width.
        view.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        int widest = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            widest = Math.max(widest, view.getChildAt(i).getMeasuredWidth());
        }
        // room for one tag a row
        int narrow = widest + view.getDividerHorizontal() + 1;
        view.measure(View.MeasureSpec.makeMeasureSpec(narrow, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, narrow, view.getMeasuredHeight());
        for (int i = 1; i < view.getChildCount(); i++) {
            assertTrue(view.getChildAt(i).getTop() > view.getChildAt(i - 1).getTop());
            // Each row starts at the left edge, below the row before.
            assertEquals(0, view.getChildAt(i).getLeft());
        }
        // The view's measured height ends exactly at the last tag's bottom.
        assertEquals(view.getMeasuredHeight(), view.getChildAt(3).getBottom());
    }

    @Test
    public void aTagWiderThanTheViewTakesARowOfItsOwn() {
        CategoryTagsView view = publishTags();
        // A width of one pixel is narrower than any tag, yet each tag is still placed, one per
        // row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1, view.getMeasuredHeight());
        for (int i = 1; i < view.getChildCount(); i++) {
            assertTrue(view.getChildAt(i).getTop() > view.getChildAt(i - 1).getTop());
        }
        assertEquals(view.getMeasuredHeight(), view.getChildAt(3).getBottom());
    }
}
