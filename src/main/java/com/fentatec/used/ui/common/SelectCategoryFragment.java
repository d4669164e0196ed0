package com.fentatec.used.ui.common;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.view.CategorySelectorView;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.shopping.CategoryFragment;

/**
 * 选择分类页面
 */
public class SelectCategoryFragment extends BaseFragment implements CategorySelectorView.onCategorySelectedListener {
    @BindView(R.id.select_category)
    CategorySelectorView mSelectorView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_category;
    }

    @Override
    protected void initViews() {
        mSelectorView.setOnCategorySelectedListener(this);
        mSelectorView.setShowTwo(true);
    }

    @Override
    public void onSelected(Category category) {
        CategoryFragment.startWithCategory(getContext(), category);
    }
}
