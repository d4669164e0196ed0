/*
 * Builds a paged list in a bare activity, joined the way the app's list screens join theirs: the
 * common_rv layout, a BaseListAdapter whose rows are plain TextViews, and a RecyclerController
 * whose PageRequester records every page it is asked for. deliver hands in pages. It sets the page
 * info, posts the items and then a completion message to the controller, and runs the main looper
 * so both are handled. The tests check which rows and texts show, which further pages are asked
 * for after each delivery, and how errors and empty first pages appear.
 */
package com.fentatec.used.support.list;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.support.rx.PagedSubscriber;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rxjava.rxlibrary.network.api.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A paged list (home feed, categories, orders...) joined as BaseRvFragment joins it: common_rv,
 * a BaseListAdapter, and pages handed to the controller as PagedSubscriber hands them.
 */
public class RecyclerControllerTest extends AppTestBase {

    private Activity activity;
    private RecyclerController<String> helper;
    /**
     * Pages the controller asked for through onLoadPage, in order; onRefreshPage records nothing.
     */
    private final List<Integer> requested = new ArrayList<>();

    /**
     * A view holder that writes its item into the TextView it was built with.
     */
    static class Row extends BaseViewHolder<String> {
        Row(View itemView, View special, BaseListAdapter adapter, int type) {
            super(itemView, special, adapter, type);
        }

        @Override
        public void setDate(String data, int position, int type) {
            ((TextView) itemView).setText(data);
        }
    }

    @Before
    public void showList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.common_rv);
        UltimateRecyclerView recyclerView = (UltimateRecyclerView) activity.findViewById(R.id.common_rv);
        BaseListAdapter<String, Row> adapter = new BaseListAdapter<String, Row>(activity, null) {
            @Override
            public Row getViewHolder(View view, BaseListAdapter adapter, int type) {
                // The row's item view is a new TextView, and the view the adapter passes in
                // becomes the second argument.
                return new Row(new TextView(activity), view, adapter, type);
            }
        };
        helper = new RecyclerController<>(recyclerView, adapter, new PageRequester() {
            @Override
            public void onRefreshPage(int state, int page) {
            }

            @Override
            public void onLoadPage(int state, int page) {
                // Loading any further page must come with the append state.
                assertEquals(ListHandler.MSG_APPEND_LIST, state);
                requested.add(page);
            }
        });
        // Makes the controller's empty layout the list's empty view, so it shows when the list has
        // no rows.
        recyclerView.setEmptyView(helper.getEmptyLayout());
        // Attached before any message is sent. idle then runs any work queued on the main looper
        // during setup.
        helper.onAttach(activity);
        idle();
    }

    /** What BaseRvFragment.onLoadPage's subscriber does with a page's items. */
    private void deliver(int state, int page, String... items) {
        // The next page is page + 1 unless the page is empty, when it stays at page. Delivering an
        // empty page 3 gives setPageInfo(3, 3), and the first test reads that as the end of the
        // list.
        helper.setPageInfo(page, items.length == 0 ? page : page + 1);
        // Items first, then MSG_COMPLETE with the same state, in that order.
        helper.obtainMessage(state, new ArrayList<>(Arrays.asList(items))).sendToTarget();
        helper.obtainMessage(ListHandler.MSG_COMPLETE, state).sendToTarget();
        idle();
    }

    private static void idle() {
        // Under Robolectric's paused looper, sendToTarget only queues a message. Nothing shows
        // until this runs the queue.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextPageIsAskedAtTheEndOfTheListUntilAPageComesBackEmpty() {
        // After a first page of two rows, the controller asks for page 2 once, on its own, because
        // the end of the list is in view.
        deliver(ListHandler.MSG_REFRESH_LIST, 1, "Bike", "Lamp");
        assertTrue(screenText(activity).startsWith("Bike | Lamp"));
        assertEquals(Collections.singletonList(2), requested);

        deliver(ListHandler.MSG_APPEND_LIST, 2, "Desk", "Sofa");
        assertTrue(screenText(activity).startsWith("Bike | Lamp | Desk | Sofa"));
        assertEquals(Arrays.asList(2, 3), requested);

        // The empty page 3 makes the next page equal the current one. So no page 4 is asked for,
        // and the footer reads "No more". The list still has rows, so the empty text stays hidden.
        deliver(ListHandler.MSG_APPEND_LIST, 3);
        assertEquals("No more", helper.loadMoreText.getText().toString());
        assertEquals(Arrays.asList(2, 3), requested);
        assertFalse(screenText(activity).contains("Nothing here yet"));
    }

    @Test
    public void aFailedFirstPageShowsItsMessageAndAnEmptyOneTheEmptyText() {
        // An error for the refresh state: arg1 names the state it failed for, and the object is
        // the message shown.
        helper.obtainMessage(ListHandler.MSG_ERROR, ListHandler.MSG_REFRESH_LIST, 0, "Server is busy").sendToTarget();
        idle();
        assertTrue(screenText(activity).contains("Server is busy"));

        // An empty first page replaces the error with the empty text and asks for no next page.
        deliver(ListHandler.MSG_REFRESH_LIST, 1);
        assertTrue(screenText(activity).contains("Nothing here yet"));
        assertFalse(screenText(activity).contains("Server is busy"));
        assertTrue(requested.isEmpty());

        deliver(ListHandler.MSG_REFRESH_LIST, 1, "Bike");
        assertTrue(screenText(activity).startsWith("Bike"));
        assertFalse(screenText(activity).contains("Nothing here yet"));
    }

    @Test
    public void aPageTheServerRefusesEndsInItsMessage() {
        // Goes through the real PagedSubscriber: an ApiException passed to onError must end in the
        // same message on screen.
        new PagedSubscriber<String, Object>(activity, helper, ListHandler.MSG_REFRESH_LIST) {
            @Override
            public void onResult(Object data, int type) {
            }
        }.onError(new ApiException(500, "Server is busy"));
        idle();
        assertTrue(screenText(activity).contains("Server is busy"));
    }
}
