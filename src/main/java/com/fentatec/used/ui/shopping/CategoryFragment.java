package com.fentatec.used.ui.shopping;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.support.text.codec.core.StringDecoder;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.Dao.model.Area;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.view.AreaSelectorView;
import com.fentatec.used.support.view.CategorySelectorView;
import com.fentatec.used.support.view.OrderBySelectView;
import com.fentatec.used.support.view.SearchFilterView;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ProductItemHolder;

import java.util.List;

import rx.Observable;

public class CategoryFragment extends BaseRvFragment {
    public static final String KEY_SEARCH = StringDecoder.decode("");
    public static final String KEY_CATEGORY = StringDecoder.decode("");
    private static final String RESERVED_PARAM = StringDecoder.decode("");
    private static final String DEFAULT_ORDER = StringDecoder.decode("");
    private static final String SPARE_PARAM = StringDecoder.decode("");
    private static final String EXTRA_PARAM = StringDecoder.decode("");
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.category_tab_area)
    FrameLayout mTabArea;
    @BindView(R.id.category_text_area)
    TextView mTabAreaText;
    @BindView(R.id.category_tab_category)
    FrameLayout mTabCategory;
    @BindView(R.id.category_text_category)
    TextView mTabCategoryText;
    @BindView(R.id.category_tab_order)
    TextView mTabOrder;
    @BindView(R.id.category_tab_filter)
    TextView mTabFilter;
    @BindView(R.id.layout_search)
    RelativeLayout mSearchLayout;
    @BindView(R.id.home_search_tv)
    TextView mSearchTv;
    @BindView(R.id.layout_selector)
    FrameLayout mSelectorContainer;

    private String searchKeyword;
    private Category selectedCategory;
    private Area selectedArea;
    private String orderBy;
    private SearchFilterView.FilterData filterData;


    CategorySelectorView categorySelector;
    AreaSelectorView areaSelector;
    OrderBySelectView orderBySelector;
    SearchFilterView filterView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViews() {
        setBackgroundColorRes(R.color.white);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.initViews();
        mBackIv.setVisibility(View.GONE);
        if (getArguments() != null) {
            searchKeyword = getArguments().getString(KEY_SEARCH);
            selectedCategory = (Category) getArguments().getSerializable(KEY_CATEGORY);
            if (!TextUtils.isEmpty(searchKeyword)) {
                mBackIv.setVisibility(View.VISIBLE);
                mSearchTv.setText(searchKeyword);
            }
            if (selectedCategory != null) {
                mBackIv.setVisibility(View.VISIBLE);
                mTabCategoryText.setText(selectedCategory.name);
                mTabCategoryText.setTextColor(getResources().getColor(R.color.theme_pink));
            }
        }
        orderBy = DEFAULT_ORDER;

        filterData = new SearchFilterView.FilterData();
        helper.setEmptyState(getString(R.string.state_empty_cat_result), R.drawable.empty_search_result);
        recyclerView.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration.Builder(getContext()).size(1).colorResId(R.color.divider).margin(SystemUtils.dpToPx(getContext(), 12.0F), 0).showLastDivider().build());
        refreshData();
    }

    @Override
    protected void onItemClicked(View v, int position, int viewid) {
        int goodId = Integer.parseInt(((ProductBean) createAdapter().getDatas().get(position)).getId());
        BaseShopDetailViewFrag.launch(getContext(), goodId,position);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, BaseListAdapter baseListAdapter, int dataType) {
        return createGoodsHolder(view, baseListAdapter, dataType);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductBean>>> requestPage(int page) {
        return ApiManager.getInstance().getProduct().getProductsWithFilters(
                page,
                selectedCategory == null ? "" : selectedCategory.id,
                searchKeyword,
                "",
                orderBy,
                "",
                "",
                selectedArea == null ? 0 : selectedArea.adcode,
                filterData.isNew,
                filterData.expressFee,
                filterData.priceMin,
                filterData.priceMax,
                filterData.ageTag);
    }

    @Override
    protected List<ProductBean> convertData(Object pageDataBean) {
        return extractProducts((PageDataBean<ProductBean>)pageDataBean);
    }

    protected List<ProductBean> extractProducts(PageDataBean<ProductBean> pageDataBean) {
        return pageDataBean.getData();
    }

    protected ProductItemHolder createGoodsHolder(View view, BaseListAdapter baseListAdapter, int dataType) {
        return new ProductItemHolder(R.layout.item_category_goods, view, createAdapter(), dataType);
    }


    private void refreshList() {
        recyclerView.mSwipeRefreshLayout.setRefreshing(true);
        onLoadPage(2, 1);
    }

    private void showSelector(TextView tab, View selectorView) {
        mSelectorContainer.removeAllViews();
        mSelectorContainer.addView(selectorView);
        mSelectorContainer.setVisibility(View.VISIBLE);
        clearTabSelection();
        tab.setSelected(true);
    }

    private void hideSelector(TextView tab) {
        mSelectorContainer.removeAllViews();
        mSelectorContainer.setVisibility(View.GONE);
        tab.setSelected(false);
    }

    @OnClick(R.id.category_tab_area)
    void selectArea() {
        // 选中状态记录在文字上，而不是外层的容器上
        if (mTabAreaText.isSelected()) {
            hideSelector(mTabAreaText);
        } else {
            if (areaSelector == null) {
                areaSelector = new AreaSelectorView(getContext());
                areaSelector.setOnAreaSelectedListener(this::onAreaSelected);
            }
            showSelector(mTabAreaText, areaSelector);
        }
    }

    void onAreaSelected(AreaSelectorView.SelectArea area) {
        selectedArea = area.provinceArea;
        mTabAreaText.setText(selectedArea.name);
        mTabAreaText.setTextColor(getResources().getColor(area.provinceArea.citycode.equals(StringDecoder.decode("")) ? R.color.text_black : R.color.theme_pink));
        hideSelector(mTabAreaText);
        refreshList();
    }

    @OnClick(R.id.category_tab_category)
    void selectClassify() {
        if (mTabCategoryText.isSelected()) {
            hideSelector(mTabCategoryText);
        } else {
            if (categorySelector == null) {
                categorySelector = new CategorySelectorView(getContext());
                categorySelector.setShowAllInChildList(true);
                categorySelector.init(false);
                categorySelector.setOnCategorySelectedListener(this::onCategorySelected);
            }
            showSelector(mTabCategoryText, categorySelector);
        }
    }

    void onCategorySelected(Category category) {
        selectedCategory = category;
        mTabCategoryText.setText(category.name);
        mTabCategoryText.setTextColor(getResources().getColor(category.id.equals(StringDecoder.decode("")) ? R.color.text_black : R.color.theme_pink));
        hideSelector(mTabCategoryText);
        refreshList();
    }

    @OnClick(R.id.category_tab_order)
    void orderByOrder() {
        if (mTabOrder.isSelected()) {
            hideSelector(mTabOrder);
        } else {
            if (orderBySelector == null) {
                orderBySelector = new OrderBySelectView(getContext());
                orderBySelector.setListener(this::onOrderSelected);
            }
            showSelector(mTabOrder, orderBySelector);
        }
    }

    void onOrderSelected(String s, String value) {
        orderBy = value;
        refreshList();
        hideSelector(mTabOrder);
        mTabOrder.setText(s);
    }

    @OnClick(R.id.category_tab_filter)
    void orderByFilter() {
        if (mTabFilter.isSelected()) {
            hideSelector(mTabFilter);
        } else {
            if (filterView == null) {
                filterView = new SearchFilterView(getContext());
                filterView.setOnFilterConfirmListener(this::onFilterConfirmed);
            }
            showSelector(mTabFilter, filterView);
        }
    }


    void onFilterConfirmed(SearchFilterView.FilterData filterData) {
        hideSelector(mTabFilter);
        this.filterData = filterData;
        refreshList();
    }

    @OnClick(R.id.iv_back)
    void back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.layout_search)
    void goSearch() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            getActivity().finish();
        } else {
            SearchActivity.start(getActivity(), "");
        }
    }

    private void clearTabSelection() {
        mTabAreaText.setSelected(false);
        mTabCategoryText.setSelected(false);
        mTabFilter.setSelected(false);
        mTabOrder.setSelected(false);
    }
    /**
     * 以搜索关键字打开本页面
     */
    public static final void startWithKeyword(Context context, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SEARCH, keyword);
        CommonFragmentActvity.startWithArguments(context, CategoryFragment.class.getName(), null, bundle);
    }

    /**
     * 以分类打开本页面
     */
    public static final void startWithCategory(Context context, Category category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CATEGORY, category);
        CommonFragmentActvity.startWithArguments(context, CategoryFragment.class.getName(), null, bundle);
    }
}
