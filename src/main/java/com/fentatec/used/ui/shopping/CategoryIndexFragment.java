package com.fentatec.used.ui.shopping;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codec.strings.text.util.StringDecoder;
import com.squareup.otto.Subscribe;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.network.repository.CategoryRepository;
import com.fentatec.used.support.otto.CatDataSaveEvent;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.common.SelectCategoryActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.Category4ItemSinleLineHolder;

import java.util.List;

/**
 * 分类主页
 */
public class CategoryIndexFragment extends BaseFragment implements BaseListAdapter.OnItemClickListener {


    @BindView(R.id.common_rv) UltimateRecyclerView commonRv;

    private BaseListAdapter categoryAdapter;
    private Res res;
    private final int viewTypeCategory = 9;
    private final int viewTypeFooter   = 10;
    private final int viewTypeDefault   = 8;


    public CategoryIndexFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_rv;
    }

    @Override
    protected void initViews() {
        eventBusRegistered = true;
        commonRv.mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        commonRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonRv.setNormalHeader(new HeadView().getHeaderView());
        commonRv.setAdapter(getAdapter());
        commonRv.setBackgroundResource(R.color.margin_bg);
        onReload();
    }

    @Override
    public void onReload() {
        CategoryRepository.getInstance().syncCategories(new CategoryRepository.CategoryCallback() {
            @Override
            public void onLoaded(List<CategoryParent> categoryParents) {
                hideLoadState();
                // trailing empty entry for the footer row
                categoryParents.add(new CategoryParent());
                getAdapter().getDatas().clear();
                getAdapter().insert(categoryParents);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                showNetError();
            }
        });
    }

    @Override
    public final void EventNotify(View view, int i, Object... objects) {
        switch (view.getId()) {
            case R.id.ll_item:
                CategoryFragment.startWithCategory(this.getContext(), (Category) objects[0]);
                break;
            case R.id.tv_check_more:
                CategoryParent hh = (CategoryParent) getAdapter().getDatas().get(i - 1);
                CategoryChildFragment.launch(getActivity(), hh.name, hh.getChilds());

                break;
        }
    }

    @Override
    public void OnItemClick(View v, int id, int p) {

    }

    class FooterHolder extends BaseViewHolder {

        @BindView(R.id.btn_load_more) TextView btnLoadMore;

        @Override
        public void setDate(Object dd, int pos, int id) {
            CategoryParent cp = (CategoryParent) dd;
            bindData(cp, pos, id);
        }

        public FooterHolder(View itemView, BaseListAdapter adapter, int type) {
            super(R.layout.rv_footer_button, itemView, adapter, type);
        }

        public void bindData(CategoryParent data, int p, int i) {
            if (btnLoadMore == null) {
                bindNormal();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnLoadMore.getLayoutParams();
                lp.width = SystemUtils.getScreenWidth();
                lp.height = SystemUtils.dpToPx(getActivity(), 40f);
                lp.setMargins(0, 0, 0, SystemUtils.dpToPx(getActivity(), 24f));
                btnLoadMore.setLayoutParams(lp);
            }
            btnLoadMore.setTextColor(getResources().getColor(R.color.cat_tv_color1));
            btnLoadMore.setText(StringDecoder.decode(""));
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectCategoryActivity.startForCategoryFragment(getActivity());
                }
            });


        }

    }

    public class HeadView {

        public View headerView;

        @BindView(R.id.et_search) TextView tv;

        public View getHeaderView() {
            if (headerView == null) {
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cat_index_header, null);
                ButterKnife.bind(this,headerView);
            }
            return headerView;
        }

        @OnClick(R.id.et_search)
        void clickSearchEt() {
            SearchActivity.start(getActivity(), "");
        }

    }

    protected BaseViewHolder createViewHolder(View v, BaseListAdapter adapter, int type) {
        if (type == viewTypeFooter) {
            return new FooterHolder(v, adapter, type);
        } else if (type == viewTypeCategory) {
            return new Category4ItemSinleLineHolder(getRes(), v, adapter, type);
        } else {
            return new Category4ItemSinleLineHolder(getRes(), v, adapter, type);
        }
    }

    public class Res {

        @BindColor(R.color.cat_tv_color1) public  int cat_color1;
        @BindColor(R.color.cat_tv_color2) public  int cat_color2;
        @BindColor(R.color.cat_tv_color3) public  int cat_color3;
        @BindColor(R.color.cat_tv_color4) public int cat_color4;


        @BindDimen(R.dimen.divider_size) public int divider_size;
        @BindDimen(R.dimen.margin_normal_12) public int margin_left;

        @BindDrawable(R.drawable.divider_vertical) public Drawable divider_vertical;

        public ViewGroup.LayoutParams dividerParams;
        public ViewGroup.LayoutParams itemParams;
        public ViewGroup.LayoutParams halfParams;

        public LinearLayout.LayoutParams squareParams;
        public LinearLayout.LayoutParams smallSquareParams;

        Res() {
            ButterKnife.bind(this,getActivity());
            dividerParams = new ViewGroup.LayoutParams(divider_size, ViewGroup.LayoutParams.MATCH_PARENT);
            int availableWidth = (SystemUtils.getScreenWidth() - margin_left);
            int aiwidth = availableWidth / 3;
            int akheight = (int) (aiwidth * 1.12);
            int a2width = availableWidth / 2;
            int a4h = (int) (a2width * 0.8);
            int a2sq = (int) (a4h * 0.6f);
            int aiss = (int) (akheight * 0.6f);


            itemParams = new ViewGroup.LayoutParams(aiwidth, akheight);
            halfParams = new ViewGroup.LayoutParams(a2width, a4h);
            squareParams = new LinearLayout.LayoutParams(a2sq, a2sq);
            smallSquareParams = new LinearLayout.LayoutParams(aiss, aiss);

            squareParams.gravity = Gravity.CENTER_HORIZONTAL;
            smallSquareParams.gravity = Gravity.CENTER_HORIZONTAL;
        }

        public View createDividerView() {
            View divider = new View(getContext());
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundDrawable(divider_vertical);
            return divider;
        }

    }

    public Res getRes() {
        if (res == null) {
            res = new Res();
        }
        return res;
    }

    protected BaseListAdapter<CategoryParent,BaseViewHolder<CategoryParent>> getAdapter() {
        if (categoryAdapter == null) {
            categoryAdapter = new BaseListAdapter<CategoryParent, BaseViewHolder<CategoryParent>>(getActivity(), this) {
                @Override
                public BaseViewHolder getViewHolder(View v, BaseListAdapter adapter, int type) {
                    return CategoryIndexFragment.this.createViewHolder(v, adapter, type);
                }

                @Override
                public int getMyItemViewType(int i) {
                    if (i == getAdapterItemCount()) {
                        return viewTypeFooter;
                    } else if (i != getAdapterItemCount()) {
                        return viewTypeCategory;
                    } else {
                        return super.getMyItemViewType(i);
                    }
                }
            };
        }
        return categoryAdapter;
    }

    @Subscribe
    public void getSaveCatData(CatDataSaveEvent event) {
        if (getAdapter().getDatas().size()==0&&event.category!=null) {
            event.category.add(new CategoryParent());
            getAdapter().getDatas().clear();
            getAdapter().insert(event.category);
            getAdapter().notifyDataSetChanged();
        }
    }

}
