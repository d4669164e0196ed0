/*
 * Multi-choice filter tags where each LabelTag shows its name and keeps a position. New data sets
 * the select limit to the tag count, so any number of tags can be chosen.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class LabelFilterTagsView extends FilterTagsView<LabelFilterTagsView.LabelTag> {

    public LabelFilterTagsView(Context context) {
        super(context);
    }

    public LabelFilterTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelFilterTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(List<LabelTag> tags) {
        super.setData(tags);
        // A null list keeps the earlier limit; an empty one sets it to zero, and there are then no
        // tags to click.
        if (tags != null) {
            setSelectLimit(tags.size());
        }
    }

    @Override
    protected String getTagStr(LabelTag t) {
        return t.name;
    }

    public static class LabelTag {
        public String name;
        public int position;

        public LabelTag(String name, int position) {
            this.name = name;
            this.position = position;
        }
    }
}
