/*
 * A horizontal minus, count and plus control for picking a quantity. init builds the three
 * children in code; both buttons use this view as their click listener and are told apart by a
 * Boolean tag. A click never raises the count above maxLimit or lowers it below 1. A blocked click
 * shows a toast that replaces any earlier one. Otherwise the listener hears of the change before
 * curAmount and the label are updated.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

/**
 * 商品数量选择的控件
 */
public class AmountChoseView extends LinearLayout implements View.OnClickListener {

    ImageView subImg;
    TextView amountTv;
    ImageView addImg;

    //增加或减少数量的时候提供一些警告
    Toast toast;

    //最大数量的限制
    int maxLimit = 1;
    //当前的已选择数量
    int curAmount = 1;

    /**
     * Optional; while it is null, clicks still change the count without telling anyone.
     */
    private AmountChangeListener changeListener;

    public AmountChoseView(Context context) {
        super(context);
        init();
    }

    public AmountChoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AmountChoseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        this.setOrientation(HORIZONTAL);

        subImg = new ImageView(getContext());
        // onClick unboxes this tag as a boolean, so every view routed to onClick needs a Boolean
        // tag.
        subImg.setTag(false);//布尔标记,标记增加还是减少
        subImg.setPadding(SystemUtils.dpToPx(getContext(), 12), 0
                , SystemUtils.dpToPx(getContext(), 12), 0);
        addView(subImg, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        subImg.setImageResource(R.drawable.publish_minus);


        amountTv = new TextView(getContext());
        amountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_pink));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        amountTv.setText(String.valueOf(curAmount));
        // Zero width with weight 1 lets the label take all space left between the two fixed-size
        // buttons.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        addView(amountTv, layoutParams);
        amountTv.setGravity(Gravity.CENTER);

        addImg = new ImageView(getContext());
        addImg.setPadding(SystemUtils.dpToPx(getContext(), 12), 0
                , SystemUtils.dpToPx(getContext(), 12), 0);
        addImg.setTag(true);//布尔标记,标记增加还是减少
        addImg.setImageResource(R.drawable.publish_plus);
        addView(addImg, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);


        subImg.setOnClickListener(this);
        addImg.setOnClickListener(this);
    }


    public int getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(int maxLimit) {
        // Only stores the bound; the shown count is not adjusted and is checked against it on the
        // next plus click.
        this.maxLimit = maxLimit;
    }

    public int getCurAmount() {
        return curAmount;
    }

    public void setCurAmount(int curAmount) {
        // Updates the label as well, but skips the listener and any range check.
        this.curAmount = curAmount;
        amountTv.setText(String.valueOf(curAmount));
    }

    @Override
    public void onClick(View v) {
        boolean isAdd = (boolean) v.getTag();
        if (isAdd) {
            // Example: with maxLimit 3 and curAmount 3 the plus click shows the over-limit toast
            // and the count stays 3.
            if (curAmount >= maxLimit) {
                // Cancelling the previous toast keeps quick repeated taps from queueing a row of
                // messages.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getContext(), R.string.order_amount_over_limit, Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            if (changeListener != null)
                changeListener.amountChange(maxLimit, curAmount + 1, curAmount);
            curAmount++;
            amountTv.setText(String.valueOf(curAmount));
        } else {
            // Example: at 1 the check is 0 <= 0, so minus is refused and the count stays 1.
            if ((curAmount - 1) <= 0) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getContext(), R.string.order_amount_sub_0, Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            if (changeListener != null) {
                changeListener.amountChange(maxLimit, curAmount - 1, curAmount);
            }
            curAmount--;
            amountTv.setText(String.valueOf(curAmount));
        }
    }


    public void setChangeListener(AmountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface AmountChangeListener {
        /**
         * The first argument receives maxLimit at click time, not an earlier limit.
         */
        void amountChange(int oldLimit, int newAmount, int oldAmount);
    }
}
