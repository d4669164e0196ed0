/*
 * Single-choice filter tags for price ranges. Each PriceTag shows its name and carries a minimum
 * and a maximum, and a new pick clears the previous one.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;

public class PriceFilterTagsView extends FilterTagsView<PriceFilterTagsView.PriceTag> {

    public PriceFilterTagsView(Context context) {
        super(context);
    }

    public PriceFilterTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceFilterTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init, so it replaces the default limit of five.
        setSelectLimit(1);
    }

    @Override
    protected String getTagStr(PriceTag t) {
        return t.name;
    }

    public static class PriceTag {
        public String name;
        public int minPrice;
        public int maxPrice;

        /**
         * Leaves name null and both bounds zero until the fields are assigned.
         */
        public PriceTag() {
        }

        public PriceTag(String name, int min, int max) {
            this.name = name;
            this.minPrice = min;
            this.maxPrice = max;
        }
    }
}
