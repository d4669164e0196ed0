/*
 * Measures as a RelativeLayout, then forces the height to the measured width, both in the measured
 * size and in the layout params.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SqureLayout extends RelativeLayout {
    public SqureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SqureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = getMeasuredWidth();
        setMeasuredDimension(mWidth,mWidth); //测量高、宽
        ViewGroup.LayoutParams lParams = getLayoutParams();
        // Storing the width as the params height makes the parent use it in later layouts;
        // setLayoutParams also requests a new layout.
        lParams.height = mWidth;
        setLayoutParams(lParams);
    }

}
