/*
 * Gives filter tag rows a shared look of 10 dp gaps, 14 sp text, and their own colour selector and
 * background, all applied in init before any tags exist.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

public abstract class FilterTagsView<T> extends TagsView<T> {

    public FilterTagsView(Context context) {
        super(context);
    }

    public FilterTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setDividerVertical(SystemUtils.dpToPx(getContext(), 10.0F));
        setDividerHorizontal(SystemUtils.dpToPx(getContext(), 10.0F));
        // With no children yet these setters only store the values, and createTagView applies them
        // when setData builds the tags.
        setTextColor(R.color.selector_tintblack_pink);
        setTextSize(14);
        setBackGround(R.drawable.select_filter_tag_bg);
    }
}
