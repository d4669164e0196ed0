/*
 * Shows a list of Area objects as a grid of single-line text cells, four per row, each row 30dp
 * high. setAreaList rebuilds the children through init, onMeasure takes its height from the list
 * size, and onLayout places each child by its index. A cell click looks up its Area by position in
 * the current list and passes it to the listener.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.fentatec.used.Dao.model.Area;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示Area的网格
 */
public class AreaItemView extends ViewGroup {

    private List<Area> mAreaList;
    private List<TextView> mTabTvList = new ArrayList<>();

    /**
     * Only onLayout reads this for the cell width; the row wrap in onLayout and the row count in
     * onMeasure use a literal 4, so all three must change together.
     */
    private int rowCount = 4;//每行的个数
    /**
     * Field initializers run after the super constructor, so getContext is already available here.
     */
    private int rowHeight = SystemUtils.dpToPx(getContext(), 30);//行高
    private int textSize = 14;  //字体大小
    private ItemClickListener mItemClickListener;

    public AreaItemView(Context context) {
        super(context);
        init();
    }

    public AreaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setAreaList(List<Area> areaList) {
        mAreaList = areaList;
        // init removes every child first, so a new list replaces the old cells instead of adding
        // to them.
        init();
        postInvalidate();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: a width of 400px gives cells of 100px; any remainder from the integer division
        // is left empty on the right.
        final int itemWidth = (r - l) / rowCount;//子view的宽
        final int height = rowHeight;//子view的高
        int row = 0;//第几行
        int column = 0;//第几列
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(column * itemWidth, row * height, (column + 1) * itemWidth, (row + 1) * height);
            child.postInvalidate();

            column++;
            // Example: index 3 ends row 0, so index 4 starts again at column 0 of row 1.
            if(i>0 && (i+1) % 4 == 0){
                column = 0;//换行
                row++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int rowCount = 0;//总共多少行
        if (mAreaList != null) {
            // Rounds up: 9 areas give 2 full rows plus 1, so 3 rows and a height of 3 × 30dp; the
            // height spec from the parent is not consulted.
            rowCount = mAreaList.size() / 4;
            if (mAreaList.size() % 4 > 0) rowCount++;
        }
        setMeasuredDimension(wSize, rowCount * rowHeight);
    }

    private void init() {
        removeAllViews();

        if (mAreaList != null) {
            for (int i = 0; i < mAreaList.size(); i++) {
                addView(createTab(mAreaList.get(i),i));
            }
        }
    }

    private TextView createTab(final Area area ,final int pos) {
        TextView textView = new TextView(getContext());
        textView.setTag(pos);
        // The one-argument setTextSize takes scaled pixels, so 14 means 14sp.
        textView.setTextSize(textSize);
        textView.setTextColor(getResources().getColor(R.color.text_back_grey));
        textView.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setText(area.name);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.itemClick(mAreaList.get(pos));
                Logger.d(area.name + "  " + area.mid);
            }
        });
        return textView;
    }

    public interface ItemClickListener {
        void itemClick(Area area);
    }

}
