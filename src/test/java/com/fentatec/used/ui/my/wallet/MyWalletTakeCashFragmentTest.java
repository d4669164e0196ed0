/*
 * Hosts the take-cash fragment in CommonFragmentActvity under Robolectric, taps the trade-detail
 * row and checks the activity started next. The check depends on the binder wiring ll_detail to
 * toTradeDetail.
 */
package com.fentatec.used.ui.my.wallet;

import android.content.Intent;
import android.os.Bundle;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The take-cash page, hosted as CommonFragmentActvity hosts its pages. */
public class MyWalletTakeCashFragmentTest extends AppTestBase {

    @Test
    public void theDetailRowOpensTheTradeRecords() {
        // setup drives the activity through create, start and resume, so the common_fragment
        // container exists.
        CommonFragmentActvity host = Robolectric.buildActivity(CommonFragmentActvity.class).setup().get();
        MyWalletTakeCashFragment page = new MyWalletTakeCashFragment();
        page.setArguments(new Bundle());
        // The commit runs synchronously, so page.getView is already inflated and bound on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.common_fragment, page).commitNowAllowingStateLoss();

        page.getView().findViewById(R.id.ll_detail).performClick();
        // This returns the next recorded intent, and it is null if nothing was started.
        Intent records = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CommonFragmentActvity.class.getName(), records.getComponent().getClassName());
        assertEquals(host.getString(R.string.my_wallet_trade_detail), records.getStringExtra(CommonFragmentActvity.EXTRA_TITLE));
    }
}
