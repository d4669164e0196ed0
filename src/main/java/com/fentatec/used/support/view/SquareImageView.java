/*
 * Makes width and height equal by passing the same measure spec to ImageView for both dimensions.
 * It picks the larger or smaller of the two incoming specs depending on a mode string set through
 * setmMeasureMode.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.protect.strings.runtime.codec.StringDecoder;

/**
 * 自定义-正方形
 */
public class SquareImageView extends ImageView {

    /**
     * 根据最小值
     */
    public static final String MODE_BY_MIN = StringDecoder.decode("Pz4+AwwoOA==");
    /**
     * 根据最大值
     */
    public static final String MODE_BY_MAX = StringDecoder.decode("Pz4+AwwgLg==");

    /**
     * Set from the same encoded literal as MODE_BY_MAX. Any value not equal to MODE_BY_MAX takes
     * the smaller-spec branch.
     */
    private String mMeasureMode = StringDecoder.decode("Pz4+AwwgLg==");

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmMeasureMode(String mMeasureMode) {
        this.mMeasureMode = mMeasureMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The comparison is on the packed MeasureSpec ints.
        if (mMeasureMode.equals(MODE_BY_MAX)) { //最大模式
            super.onMeasure(widthMeasureSpec <= heightMeasureSpec ? heightMeasureSpec : widthMeasureSpec,
                    widthMeasureSpec <= heightMeasureSpec ? heightMeasureSpec : widthMeasureSpec);
        } else { //最小模式
            super.onMeasure(widthMeasureSpec <= heightMeasureSpec ? widthMeasureSpec : heightMeasureSpec,
                    widthMeasureSpec <= heightMeasureSpec ? widthMeasureSpec : heightMeasureSpec);
        }
    }

}
