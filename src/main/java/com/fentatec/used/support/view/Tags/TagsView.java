/*
 * Turns a list of items into clickable TextView tags that flow left to right and wrap into rows.
 * setData builds one child per item through getTagStr, so mTags and mChilds stay paired by index.
 * onMeasure calls calculateHeight, which refills mRows with each row's last index, and onLayout
 * reads mRows to place the children. Clicks toggle selection within selectLimit, and
 * getSelectedTags maps selected children back to their items.
 */
package com.fentatec.used.support.view.Tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatec.used.R;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.support.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TagsView<T> extends ViewGroup {
    private int mTextSize = 12;
    /**
     * 默认颜色
     */
    private int mTextColor = R.color.selector_tag_text;

    private int mBackGround = R.drawable.selector_tag_bg;
    /**
     * 最大可选择个数
     */
    private int selectLimit = 5;
    /**
     * 默认不限制
     */
    private int rowMax = -1;

    private OnTagClickListener<T> onTagClickListener;
    /**
     * Holds the list passed to setData itself; index i here matches index i in mChilds.
     */
    private List<T> mTags;
    private List<TextView> mChilds;
    /**
     * Holds the last child index of each row, rebuilt on every measure.
     */
    private List<Integer> mRows;

    private int dividerVertical = 0;
    private int dividerHorizontal = 0;
    private boolean isSelectEnable = true;
    /**
     * Holds the tag picked last in single-choice mode, so the next pick can unselect it.
     */
    private TextView mLastSelectTag = null;

    public TagsView(Context context) {
        super(context);
        // init runs inside the constructor, so subclass overrides run before their own constructor
        // bodies and must call super.init first to create the lists.
        init();
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        mTags = new ArrayList<>();
        mChilds = new ArrayList<>();
        mRows = new ArrayList<>();
    }

    /**
     * Stays false until initChildView adds tags, so measuring falls back to ViewGroup's default
     * and layout does nothing. It is never reset, so a later empty setData measures to padding
     * only.
     */
    private boolean isAddChildFinish = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isAddChildFinish) return;

        int left, top;
        left = getPaddingLeft();
        top = getPaddingTop();
        int k = 0;
        for (int i = 0; i < mChilds.size(); i++) {
            // k is the current row. Passing its end index starts a new row below, lowered by the
            // previous child's height plus the vertical gap. With mRows [1, 2], children 0 and 1
            // share the first row and child 2 starts the second.
            if (mRows.size() > 0 && i > mRows.get(k)) {
                // 换行
                top += mChilds.get(i - 1).getMeasuredHeight() + getDividerVertical();
                left = getPaddingLeft();
                k++;
            }
            mChilds.get(i).layout(left, top, left + mChilds.get(i).getMeasuredWidth(), mChilds.get(i).getMeasuredHeight() + top);
            left += mChilds.get(i).getMeasuredWidth() + getDividerHorizontal();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isAddChildFinish) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Children are measured first because calculateHeight reads their measured sizes; the
            // width is taken from the spec whatever its mode.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = calculateHeight(width);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Returns the total height and, as a side effect, refills mRows with the row-end indexes,
     * which onLayout reads.
     */
    private int calculateHeight(int totalWidth) {
        // sumRow adds each tag's width plus a trailing gap, so a tag fits only if it and the gap
        // after it fit inside the padded width.
        int realWitdh = totalWidth - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop();
        int sumCol = 0;
        int sumRow = 0;
        int rowStart = 0;
        mRows.clear();
        if (mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                // Tags are counted per row only when rowMax is set; with rowMax 2 the third tag
                // starts a new row.
                if (rowMax != -1) {
                    sumCol++;
                }
                sumRow += mChilds.get(i).getMeasuredWidth() + getDividerHorizontal();
                // 如果不限制行数，则表示不按列数来换行
                if ((rowMax != -1 && sumCol > rowMax || sumRow > realWitdh) && i > rowStart) {
                    height += mChilds.get(i).getMeasuredHeight() + getDividerVertical();
                    // 当前子view放到下一行重新计算
                    i = i - 1;
                    // After the decrement, i is the earlier row's last index, and the loop's i++
                    // revisits the moved tag as the first tag of the new row.
                    mRows.add(i);
                    rowStart = i + 1;
                    sumCol = 0;
                    sumRow = 0;
                }
                // The last row always adds its height and records its end index.
                if (i == mTags.size() - 1) {
                    // In the example the third tag ends here, which gives mRows [1, 2] and a
                    // height of the padding plus two tag heights plus one gap.
                    height += mChilds.get(i).getMeasuredHeight();
                    mRows.add(i);
                }
            }
        }
        height += getPaddingBottom();
        return height;
    }

    private TextView createTagView(String str) {
        final TextView tag = new TextView(getContext());
        tag.setTextColor(getContext().getResources().getColorStateList(mTextColor));
        tag.setTextSize(mTextSize);
        tag.setText(str);
        tag.setGravity(Gravity.CENTER);
        tag.setClickable(true);
        tag.setBackgroundResource(mBackGround);

        // While selection is disabled a click does nothing, and the listener is not called.
        tag.setOnClickListener(v -> {
            if (isSelectEnable) {
                // With a limit of one, each click toggles this tag and unselects the one clicked
                // before, so clicks leave at most one tag selected.
                if (selectLimit == 1) {
                    tag.setSelected(tag.isSelected() ? false : true);
                    if (mLastSelectTag != null && mLastSelectTag != tag) {
                        mLastSelectTag.setSelected(false);
                    }
                    mLastSelectTag = tag;
                } else if (isSelectEnableAtLimit() || v.isSelected()) {
                    v.setSelected(v.isSelected() ? false : true);
                }
                // Fires on every enabled click, even when the limit blocked the change, and passes
                // the TextView, not the item.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            }

        });

        return tag;
    }

    private boolean isSelectEnableAtLimit() {
        return !ValidateUtils.isListEmpty(mChilds) && getSelectedTags().size() < selectLimit;
    }

    public void clearSelected() {
        if (!ValidateUtils.isListEmpty(mChilds)) {
            for (View view : mChilds) {
                view.setSelected(false);
            }
        }
    }

    public List<T> getSelectedTags() {
        List<T> datas = new ArrayList<>();
        if (mChilds != null && mChilds.size() != 0) {
            // When the sizes differ the children and items are not paired, so nothing is reported.
            if (mChilds.size() != mTags.size()) {
                return datas;
            }
            for (int i = 0; i < mChilds.size(); i++) {
                TextView textView = mChilds.get(i);
                if (textView.isSelected()) {
                    datas.add(mTags.get(i));
                }
            }
        }

        return datas;
    }

    public void setSelectEnable(boolean isSelectEnable) {
        this.isSelectEnable = isSelectEnable;
    }

    public void setData(List<T> names) {
        mChilds.clear();
        // Old children and items are dropped first, so a null or empty list leaves the view blank.
        mTags = new ArrayList<>();
        removeAllViews();
        if (names == null || names.size() == 0) {
            return;
        }
        // Not copied, so getData returns this same object.
        mTags = names;
        initChildView();
        postInvalidate();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 设置每行显示的最大个数
     *
     * @param rowMax
     */
    public void setRowMax(int rowMax) {
        // No relayout is requested here, so the new value takes effect at the next measure.
        this.rowMax = rowMax;
    }

    public List<T> getData() {
        return mTags;
    }

    private void initChildView() {
        // Children are added in item order, which keeps the index pairing that selection and
        // layout rely on.
        for (T str : mTags) {
            TextView tag = createTagView(getTagStr(str));
            addView(tag);
            mChilds.add(tag);
        }
        isAddChildFinish = true;
        postInvalidate();
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        if (!ValidateUtils.isListEmpty(mChilds)) {
            for (TextView view : mChilds) {
                view.setTextSize(textSize);
            }
            postInvalidate();
        }

    }

    public void setSelectLimit(int limit) {
        this.selectLimit = limit;
    }

    public void setBackGround(int backGround) {
        this.mBackGround = backGround;
        if (!ValidateUtils.isListEmpty(mChilds)) {
            for (TextView view : mChilds) {
                view.setBackgroundResource(backGround);
            }
            postInvalidate();
        }
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        if (!ValidateUtils.isListEmpty(mChilds)) {
            for (TextView view : mChilds) {
                view.setTextColor(getResources().getColorStateList(textColor));
            }
            postInvalidate();
        }

    }

    public void setSelectedTags(List<CategoryTag> tags) {
        // Matches by getTid and casts each stored item to CategoryTag, so this needs T to be
        // CategoryTag.
        if (ValidateUtils.isListEmpty(mTags)) return;
        if (ValidateUtils.isListEmpty(mChilds)) return;
        if (ValidateUtils.isListEmpty(tags)) {
            for (View view : mChilds) {
                view.setSelected(false);
            }
            return;
        }
        // Tags in the list get selected, but tags already selected that are not in it stay
        // selected, and the listener is not called.
        for (CategoryTag tag : tags) {
            for (int i = 0; i < mTags.size(); i++) {
                if (tag.getTid().equals(((CategoryTag) mTags.get(i)).getTid())) {
                    mChilds.get(i).setSelected(true);
                    break;
                }
            }
        }
    }

    public void setDividerHorizontal(int dividerHorizontal) {
        this.dividerHorizontal = dividerHorizontal;
    }

    public void setDividerVertical(int dividerVertical) {
        this.dividerVertical = dividerVertical;
    }

    public int getDividerHorizontal() {
        return dividerHorizontal;
    }

    public int getDividerVertical() {
        return dividerVertical;
    }

    protected abstract String getTagStr(T t);

    /**
     * 点击事件
     */
    public interface OnTagClickListener<T> {

        void onTagClick(View view);
    }
}
