package com.fentatec.used.support.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.strings.codec.runtime.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.network.repository.RightAgeRepository;
import com.fentatec.used.support.utils.KeyboardWatcher;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.support.view.Tags.AgeFilterTagsView;
import com.fentatec.used.support.view.Tags.LabelFilterTagsView;
import com.fentatec.used.support.view.Tags.PriceFilterTagsView;
import com.fentatec.used.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选项
 */

public class SearchFilterView extends LinearLayout {

    @BindView(R.id.tags_label)
    LabelFilterTagsView mLabelTagsView;

    @BindView(R.id.tags_right_age)
    AgeFilterTagsView mAgeTagsView;

    @BindView(R.id.tags_price)
    PriceFilterTagsView mPriceTagsView;

    @BindView(R.id.price_min)
    EditText mPriceMinEt;

    @BindView(R.id.price_max)
    EditText mPriceMaxEt;

    @BindArray(R.array.search_label)
    String[] mSearchLabelStrs;

    @BindView(R.id.reset)
    Button mResetBtn;

    @BindView(R.id.ok)
    Button mOkBtn;

    OnFilterConfirmListener onFilterConfirmListener;

    KeyboardWatcher keyboardHelper;

    public SearchFilterView(Context context) {
        super(context);
        inflate(context, R.layout.view_search_filter, SearchFilterView.this);
        ButterKnife.bind(this);
        initViewState();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initViewState() {
        mPriceMinEt.setCursorVisible(false);
        mPriceMaxEt.setCursorVisible(false);

        setEditTextTouch(mPriceMinEt);
        setEditTextTouch(mPriceMaxEt);

        initKeyboardListener();

        //选中价格类型时，清除editText内容
        mPriceTagsView.setOnTagClickListener(tag -> {
            mPriceMinEt.setText("");
            mPriceMaxEt.setText("");
            UiUtils.hideSoftInput(getContext(), mPriceMinEt);
        });
    }

    private void setEditTextTouch(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                editText.setCursorVisible(true);
                editText.setSelection(editText.getText().length());
                UiUtils.showSoftInput2(getContext(), editText);
                mPriceTagsView.clearSelected();
            }
            return false;
        });
    }

    private void initKeyboardListener() {
        if (getContext() instanceof BaseActivity) {
            keyboardHelper = new KeyboardWatcher(((BaseActivity) getContext()));
            keyboardHelper.setKeyboardListener(new KeyboardWatcher.KeyboardListener() {
                @Override
                public void onKeyboardOpen() {

                }

                /**
                 * 关闭键盘时，隐藏editText的光标
                 */
                @Override
                public void onKeyboardClose() {
                    mPriceMinEt.setCursorVisible(false);
                    mPriceMaxEt.setCursorVisible(false);
                }
            });
        }

    }

    private void initData() {
        initLabelData();
        initRightAgeData();
        initPriceData();
    }

    private void initLabelData() {
        List<LabelFilterTagsView.LabelTag> labelTags = new ArrayList<>();
        for (int i = 0; i < mSearchLabelStrs.length; i++) {
            labelTags.add(new LabelFilterTagsView.LabelTag(mSearchLabelStrs[i], i));
        }
        mLabelTagsView.setData(labelTags);
    }

    private void initRightAgeData() {
        List<String> ages = RightAgeRepository.getInstance().getCachedAges();
        List<AgeFilterTagsView.AgeTag> ageTags = new ArrayList<>(ages.size());
        AgeFilterTagsView.AgeTag ageTagStr = null;
        for (int i = 0; i < ages.size(); i++) {
            if (i == 0) {
                ageTagStr = new AgeFilterTagsView.AgeTag(ages.get(i), i);
            } else {
                ageTags.add(new AgeFilterTagsView.AgeTag(ages.get(i), i));
            }
        }
        ageTags.add(ageTagStr);
        mAgeTagsView.setData(ageTags);
    }

    //初始化价格数据
    private void initPriceData() {
        String[] priceTagStrs = getResources().getStringArray(R.array.search_price);
        int[] minPrice = getResources().getIntArray(R.array.search_price_min);
        int[] maxPrice = getResources().getIntArray(R.array.search_price_max);
        if (priceTagStrs.length != minPrice.length || priceTagStrs.length != maxPrice.length) {
            Logger.d(StringDecoder.decode(""), new Object[0]);
        } else {
            List<PriceFilterTagsView.PriceTag> priceTags = new ArrayList<>();
            for (int i = 0; i < priceTagStrs.length; i++) {
                priceTags.add(new PriceFilterTagsView.PriceTag(priceTagStrs[i], minPrice[i], maxPrice[i]));
            }
            mPriceTagsView.setData(priceTags);
        }
    }

    @OnClick(R.id.reset)
    void reset() {
        mLabelTagsView.clearSelected();
        mAgeTagsView.clearSelected();
        mPriceTagsView.clearSelected();

        mPriceMinEt.setText("");
        mPriceMaxEt.setText("");

        mPriceMinEt.setCursorVisible(false);
        mPriceMaxEt.setCursorVisible(false);
    }

    @OnClick(R.id.ok)
    void confirm() {
        if (isRightPriceEdit()) {
            FilterData filterData = new FilterData();
            getLabelState(filterData);
            getAgeState(filterData);
            getPriceState(filterData);
            if (onFilterConfirmListener != null)
                onFilterConfirmListener.onCofirm(filterData);
        }
    }

    private boolean isRightPriceEdit() {
        String priceMin = mPriceMinEt.getText().toString().trim();
        String priceMax = mPriceMaxEt.getText().toString().trim();
        if (TextUtils.isEmpty(priceMin) && TextUtils.isEmpty(priceMax)) {
            return true;
        } else if (TextUtils.isEmpty(priceMin) || TextUtils.isEmpty(priceMax)) {
            ToastUtils.show(getContext(), R.string.select_filter_price_empty);
            return false;
        } else {
            try {
                if (Integer.parseInt(priceMin) > Integer.parseInt(priceMax)) {
                    ToastUtils.show(getContext(), R.string.select_filter_price_err);
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtils.show(getContext(), R.string.select_filter_price_err);
                return false;
            }
            return true;
        }
    }

    private void getLabelState(FilterData filterData) {
        List<LabelFilterTagsView.LabelTag> labelTags = mLabelTagsView.getSelectedTags();
        for (LabelFilterTagsView.LabelTag labelTag : labelTags) {
            if (labelTag.position == 0) {
                filterData.isNew = StringDecoder.decode("");
            } else if (labelTag.position == 1) {
                filterData.expressFee = StringDecoder.decode("");
            }
        }
    }

    private void getAgeState(FilterData filterData) {
        List<AgeFilterTagsView.AgeTag> ageTags = mAgeTagsView.getSelectedTags();
        for (AgeFilterTagsView.AgeTag ageTag : ageTags) {
            filterData.ageTag = String.valueOf(ageTag.tagStr);
        }
    }

    private void getPriceState(FilterData filterData) {
        List<PriceFilterTagsView.PriceTag> selectedTags = mPriceTagsView.getSelectedTags();
        if (selectedTags.size() > 0) {
            for (PriceFilterTagsView.PriceTag selectedTag : selectedTags) {
                filterData.priceMin = String.valueOf(selectedTag.minPrice);
                filterData.priceMax = String.valueOf(selectedTag.maxPrice);
            }
        } else {
            String priceMin = mPriceMinEt.getText().toString().trim();
            String priceMax = mPriceMaxEt.getText().toString().trim();
            if (!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
                filterData.priceMin = priceMin;
                filterData.priceMax = priceMax;
            }
        }
    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener onFilterConfirmListener) {
        this.onFilterConfirmListener = onFilterConfirmListener;
    }

    public interface OnFilterConfirmListener {
        void onCofirm(FilterData filterData);
    }

    public static class FilterData {
        public String isNew = "";
        public String expressFee = "";
        public String ageTag = "";
        //价格最小值
        public String priceMin = "";
        //价格最大值
        public String priceMax = "";

    }
}
