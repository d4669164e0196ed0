/*
 * Bus event that passes the price data type defined by the price editing activity to subscribers.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.ui.common.editPrice.EditPriceActivity;

public class PriceChangeEvent {

    public EditPriceActivity.PriceBean priceBean;

    public PriceChangeEvent(EditPriceActivity.PriceBean bean) {
        priceBean = bean;
    }
}
