package com.fentatec.used.ui.shopping;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;

import com.support.text.codec.core.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.view.customRecycleView.BasicGridLayoutManager;
import com.fentatec.used.support.view.customRecycleView.GridSpacingItemDecoration;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.CategoryItemHolder;

import java.io.Serializable;
import java.util.List;

public class CategoryChildFragment extends BaseFragment implements BaseListAdapter.OnItemClickListener {

    private final static String categoryListKey = StringDecoder.decode("MDQ7CA==");
    @BindView(R.id.common_rv)
    UltimateRecyclerView commonRv;
    private BaseListAdapter adapter;

    @BindDimen(R.dimen.divider_size)
    int divider_size;

    @Override
    protected void initViews() {
        List<Category> list = (List<Category>) getArguments().get(categoryListKey);
        commonRv.setLayoutManager(new BasicGridLayoutManager(getContext(), 3, getAdapter()));
        commonRv.setAdapter(getAdapter());
        commonRv.setBackgroundResource(R.color.white);
        commonRv.addItemDecoration(new GridSpacingItemDecoration(3, divider_size, true, true, getResources().getColor(R.color.divider)));
        getAdapter().insert(list);
        getAdapter().notifyDataSetChanged();
    }

    protected BaseListAdapter<Category, BaseViewHolder<Category>> getAdapter() {
        if (adapter == null) adapter = new BaseListAdapter(getActivity(), this) {
            @Override
            public BaseViewHolder getViewHolder(View view, BaseListAdapter baseListAdapter, int dataType) {
                return createItemHolder(view, baseListAdapter, dataType);
            }

            public CategoryItemHolder createItemHolder(View view, BaseListAdapter adapter, int dataType) {
                return new CategoryItemHolder(R.layout.item_category, view, adapter, dataType);
            }
        };
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_rv;
    }

    @Override
    public void OnItemClick(View v, int position, int viewid) {
        if (position < getAdapter().getDatas().size()) {
            Category item = (Category) getAdapter().getItem(position);
            CategoryFragment.startWithCategory(getContext(), item);
        }

    }

    @Override
    public void EventNotify(View v, int position, Object... params) {

    }

    public static void launch(Activity activity, String title, List<Category> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(categoryListKey, (Serializable) list);
        CommonFragmentActvity.startWithArguments((Context) activity, CategoryChildFragment.class.getName(), title, bundle);
    }
}
