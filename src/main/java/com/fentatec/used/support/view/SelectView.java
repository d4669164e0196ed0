/*
 * Builds a vertical single-choice list: setDatas stores the strings and rebuilds one TextView row
 * per entry, with an inset divider between neighbours, then marks each row with the selected or
 * unselected drawable. Each row carries its index as a tag. onClick reads that tag, moves the
 * previous index into oldSelect and the tapped one into curSelect, redraws the marks and notifies
 * the listener. Both indices use -1 for no selection.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

public class SelectView extends LinearLayout implements View.OnClickListener {

    String[] datas;
    int itemHeight;
    int dividerHeight;
    int padding;
    int drawablePadding;
    int itemTextColor;
    Drawable selectDrawable;
    Drawable unselectDrawable;
    int curSelect = -1;
    int oldSelect = -1;

    public SelectView(Context context) {
        super(context);
        init();
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes are converted from dp once per view. Bounds are set on both drawables because
     * setCompoundDrawables, used in resetSelect, draws a drawable only at the bounds it already
     * has.
     */
    private void init() {
        setBackgroundResource(R.color.white);
        itemHeight = SystemUtils.dpToPx(getContext(),45);
        dividerHeight = SystemUtils.dpToPx(getContext(),0.5f);
        padding = SystemUtils.dpToPx(getContext(),12);
        drawablePadding = SystemUtils.dpToPx(getContext(),10);
        itemTextColor = ContextCompat.getColor(getContext(),R.color.text_black);
        selectDrawable = ContextCompat.getDrawable(getContext(),R.drawable.select);
        selectDrawable.setBounds(0,0,selectDrawable.getMinimumWidth(),selectDrawable.getMinimumHeight());
        unselectDrawable = ContextCompat.getDrawable(getContext(),R.drawable.unselect);
        unselectDrawable.setBounds(0,0,unselectDrawable.getMinimumWidth(),unselectDrawable.getMinimumHeight());
    }

    public int getCurSelect() {
        return curSelect;
    }

    /**
     * Only stores the index; the marks change at the next resetSelect, which runs from setDatas or
     * a click.
     */
    public void setCurSelect(int curSelect) {
        this.curSelect = curSelect;
    }

    public int getOldSelect() {
        return oldSelect;
    }

    public void setOldSelect(int oldSelect) {
        this.oldSelect = oldSelect;
    }

    public String[] getDatas() {
        return datas;
    }

    /**
     * Null or empty input is ignored, keeping the old rows and selection. Otherwise both indices
     * go back to -1, so a new list starts with every row unselected.
     */
    public void setDatas(String[] datas) {
        if (datas == null || datas.length == 0){
            return;
        }
        this.curSelect = -1;
        this.oldSelect = -1;
        this.datas = datas;
        reset();
    }

    /**
     * Children alternate row and divider, so three entries give five children, with no divider
     * after the last row.
     */
    private void reset() {
        setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();
        for (int i = 0; i < datas.length; i++) {
            TextView item = new TextView(getContext());
            // The Integer tag links a row to its index: both findViewWithTag in resetSelect and
            // the cast in onClick depend on it.
            item.setTag(i);
            item.setText(datas[i]);
            item.setTextColor(itemTextColor);
            //竖直居中（这种是不管layout为什么的往左边中间靠拢）
            item.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
            item.setPadding(padding,0,0,0);
            item.setBackgroundResource(R.drawable.selector_list_press);
            item.setCompoundDrawablePadding(drawablePadding);
            item.setOnClickListener(this);
            this.addView(item,LinearLayout.LayoutParams.MATCH_PARENT,itemHeight);
            if (i != datas.length-1){
                View divider = new View(getContext());
                divider.setBackgroundResource(R.color.default_line_divider_color);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,dividerHeight);
                params.leftMargin = padding;
                params.rightMargin = padding;
                this.addView(divider,params);
            }
        }
        resetSelect();
    }

    private void resetSelect(){
        for (int i=0, length = datas.length; i<length; i++){
            // Dividers carry no tag, so the lookup by index finds only rows.
            TextView item = (TextView) findViewWithTag(i);
            if (i == curSelect){
                item.setCompoundDrawables(selectDrawable, null, null, null);
            }else {
                item.setCompoundDrawables(unselectDrawable, null, null, null);
            }
        }
    }

    /**
     * 获取当前选中的字符串
     * */
    public String getCurSelectStr(){
        // Returns null while nothing is selected.
        int index = getCurSelect();
        if (index != -1){
            return datas[curSelect];
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The prior index must be saved before the tag overwrites curSelect. Tapping row 2 while
        // row 0 was chosen reports curSelect 2 and oldSelect 0. Tapping the same row again reports
        // the same value twice.
        oldSelect = curSelect;
        curSelect = (int)v.getTag();
        resetSelect();
        if (onSelectListener != null){
            onSelectListener.onSelect(this,datas[curSelect],curSelect,oldSelect);
        }
    }

    onSelectListener onSelectListener;

    public SelectView.onSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(SelectView.onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    /**
     * Called after the marks are redrawn; oldSelect is -1 on the first choice after setDatas.
     */
    public interface onSelectListener{
        /**
         * @param selectView 当前view
         * @param selectStr   当前字符串
         * @param curSelect 这次选择角标
         * @param oldSelect   上次选择的角标
         * */
        void onSelect(SelectView selectView, String selectStr, int curSelect, int oldSelect);
    }
}
