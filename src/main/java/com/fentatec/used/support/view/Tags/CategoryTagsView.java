/*
 * Lays out CategoryTag items as tags showing the category name, with 10 dp gaps both ways.
 * Colours, background and the five-pick limit stay at TagsView's defaults.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;

import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.support.utils.SystemUtils;

public class CategoryTagsView extends TagsView<CategoryTag> {
    public CategoryTagsView(Context context) {
        super(context);
    }

    public CategoryTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // dpToPx turns 10 dp into pixels for this screen; the values are only stored and are read
        // at the next measure and layout.
        setDividerHorizontal(SystemUtils.dpToPx(getContext(), 10.0F));
        setDividerVertical(SystemUtils.dpToPx(getContext(), 10.0F));
    }

    @Override
    protected String getTagStr(CategoryTag t) {
        return t.getName();
    }
}
