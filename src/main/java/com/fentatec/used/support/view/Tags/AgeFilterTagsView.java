/*
 * A single-choice filter tag row. Each AgeTag shows its name, and the limit of one makes a new
 * pick clear the previous one.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;

public class AgeFilterTagsView extends FilterTagsView<AgeFilterTagsView.AgeTag> {

    public AgeFilterTagsView(Context context) {
        super(context);
    }

    public AgeFilterTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgeFilterTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init, so it replaces the default limit of five and switches TagsView's
        // click handling to its single-choice branch.
        setSelectLimit(1);
    }

    @Override
    protected String getTagStr(AgeTag t) {
        return t.name;
    }

    public static class AgeTag {
        public String name;
        /**
         * Carried with the tag but never shown; only name is displayed.
         */
        public int tagStr;

        public AgeTag(String str, int tagStr) {
            this.name = str;
            this.tagStr = tagStr;
        }
    }
}
