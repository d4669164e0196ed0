package com.fentatec.used.viewholder;

import android.support.v7.widget.RecyclerView;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.MainActivity;
import com.fentatec.used.ui.common.LoginActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeViewHolderTest extends AppTestBase {

    /**
     * A home row's like button reaches HomeFragment's like event, which asks a signed-out user to
     * sign in. The row is made by the home list's adapter but not bound: binding a product parses a
     * colour from a hidden string (README, known limits).
     */
    @Test
    public void likeOnAHomeRowAsksASignedOutUserToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home list's inner RecyclerView is reached through its public field.
        RecyclerView list = ((UltimateRecyclerView) main.findViewById(R.id.common_rv)).mRecyclerView;
        // Makes a row of view type 0 without binding it, so it needs no product data.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        row.itemView.findViewById(R.id.collect_tv).performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
