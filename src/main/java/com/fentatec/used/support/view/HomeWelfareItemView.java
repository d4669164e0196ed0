/*
 * Compound item view that inflates a fixed layout into itself and shows a title, a subheading and
 * an icon. The values come either from XML attributes read in the two-argument constructor or
 * later from the public setters. The attribute path feeds each value through those same setters,
 * so values from XML and from code render the same way.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.fentatec.used.R;

public class HomeWelfareItemView extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvSubheading;
    private ImageView mIvIcon;

    public HomeWelfareItemView(Context context) {
        this(context, null);
    }

    public HomeWelfareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeWelfareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context cxt, AttributeSet attrs) {
        View.inflate(cxt, R.layout.view_homewelfare_item, this);
        mTvTitle = (TextView) findViewById(R.id.home_welfare_tiele);
        mTvSubheading = (TextView) findViewById(R.id.home_welfare_subheading);
        mIvIcon = (ImageView) findViewById(R.id.home_welfare_icon);
        if (attrs != null) {
            // obtainStyledAttributes hands out a TypedArray that initWidget must recycle once it
            // has read the values.
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.HomeWelfareItemAttr);
            initWidget(typedArray);
        }
    }

    private void initWidget(TypedArray typedArray) {

        if (typedArray != null) {
            // Indices 0, 1 and 2 are read by position rather than through named styleable
            // constants, so they must match the order of the HomeWelfareItemAttr array.
            String title = typedArray.getString(0);
            String subheading = typedArray.getString(1);
            // When the icon attribute is absent this falls back to 0, and 0 is passed on to
            // setIcon.
            int icon = typedArray.getResourceId(2, 0);
            Logger.d(title);
            Logger.d(subheading);
            setTitle(title);
            setSubheading(subheading);
            setIcon(icon);
            // Recycling returns the array to the framework pool, so typedArray must not be read
            // after this line.
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSubheading(String subheading) {
        mTvSubheading.setText(subheading);
    }

    public void setIcon(int iconId) {
        mIvIcon.setImageResource(iconId);
    }
}
