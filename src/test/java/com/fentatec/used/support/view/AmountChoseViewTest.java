/*
 * Drives the stepper's children with a stock limit of 3: child 0 is minus, child 1 shows the
 * amount and child 2 is plus. Each change is recorded as "limit:old>new". Pressing minus at 1 or
 * plus at 3 shows a toast and leaves both the amount and the listener untouched. Only real changes
 * reach the listener.
 */
package com.fentatec.used.support.view;

import android.widget.TextView;

import com.fentatec.used.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The quantity stepper of the order confirmation page. */
public class AmountChoseViewTest extends AppTestBase {

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        AmountChoseView view = new AmountChoseView(RuntimeEnvironment.getApplication());
        view.setMaxLimit(3);
        List<String> changes = new ArrayList<>();
        view.setChangeListener((limit, newAmount, oldAmount) -> changes.add(limit + ":" + oldAmount + ">" + newAmount));
        TextView amount = (TextView) view.getChildAt(1);

        // The amount starts at 1, so minus is refused.
        view.getChildAt(0).performClick();
        assertEquals("Quantity must be at least 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, view.getCurAmount());

        view.getChildAt(2).performClick();
        view.getChildAt(2).performClick();
        view.getChildAt(2).performClick();
        // Two of the three plus presses go from 1 to 2 to 3; the third hits the limit and only
        // shows a toast.
        assertEquals("No more in stock", ShadowToast.getTextOfLatestToast());
        assertEquals(3, view.getCurAmount());
        assertEquals("3", amount.getText().toString());

        view.getChildAt(0).performClick();
        assertEquals(2, view.getCurAmount());
        assertEquals("2", amount.getText().toString());
        // Three changes, none of them from the two refused presses.
        assertEquals(Arrays.asList("3:1>2", "3:2>3", "3:3>2"), changes);
    }
}
