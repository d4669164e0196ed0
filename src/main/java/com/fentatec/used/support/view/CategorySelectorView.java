package com.fentatec.used.support.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.strings.codec.util.text.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.network.repository.CategoryRepository;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.customRecycleView.GridItemDecoration;
import com.fentatec.used.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectorView extends LinearLayout {
    public static final String CATEGORY_TYPE_ONE = StringDecoder.decode("PT8/");
    public static final String CATEGORY_TYPE_TWO = StringDecoder.decode("JiY1");
    UltimateRecyclerView mCategoryOne;
    UltimateRecyclerView mCategoryTwo;
    LinearLayout mCategoryTwoContainer;
    View mDividerLine;
    private onCategorySelectedListener mOnCategorySelectedListener;
    private boolean isShowTwo = false;
    private int mCurrentOnePosition = -1;
    CategorySelectorAdapter mCategoryOneAdapter;
    Category2SelectorAdapter mCategoryTwoAdapter;
    private final int GRID_NUM = 2;
    private String mCategoryType = CATEGORY_TYPE_TWO;
    int categoryTwoItemWidth;
    int categoryImgWidth;
    ViewGroup.LayoutParams categoryTwoParams;
    //二级目录是否使用网格样式
    private boolean categoryTwoItemOneRow = false;
    //是否在二级目录列表中，增加全部选项
    private boolean isShowAllInChildList = false;

    public void setCategoryTwoItemOneRow(boolean categoryTwoItemOneRow) {
        this.categoryTwoItemOneRow = categoryTwoItemOneRow;
    }

    public CategorySelectorView(Context context) {
        super(context);
    }

    public CategorySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(boolean categoryTwoItemOneRow) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_category_selector, this, true);
        mCategoryOne = findView(R.id.category_one);
        mCategoryTwo = findView(R.id.category_two);
        mCategoryTwoContainer = findView(R.id.ll_category_two);
        mDividerLine = findView(R.id.left_divider);
        this.categoryTwoItemOneRow = categoryTwoItemOneRow;
        initRecyclerView();
        setData();
    }

    public void setShowAllInChildList(boolean isShowAllInChildList) {
        this.isShowAllInChildList = isShowAllInChildList;
    }

    public void setShowMiddleDivider(boolean visible) {
        mDividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private List<Category> getChildCategory(CategoryParent category) {
        List<Category> categoryList;
        if (categoryTwoItemOneRow || !isShowAllInChildList) {
            categoryList = category.getChilds();
        } else {
            categoryList = new ArrayList<>();
            Category all = new Category();
            all.id = category.id;
            all.pid = category.id;
            all.name = getContext().getString(R.string.category_child_all, category.name);
            categoryList.add(0, all);
            categoryList.addAll(category.getChilds());
        }
        return categoryList;
    }

    private void initRecyclerView() {
        if (categoryTwoItemOneRow) {
            int width = SystemUtils.getScreenWidth();
            categoryTwoItemWidth = width / 3;
            categoryTwoParams = new ViewGroup.LayoutParams(categoryTwoItemWidth, (int) (
                    categoryTwoItemWidth * 1.12f));
            int padding = SystemUtils.dpToPx(App.instance, 20);
            categoryImgWidth = categoryTwoItemWidth - padding * 2;
            mCategoryTwo.setLayoutManager(new GridLayoutManager(getContext(), GRID_NUM));
            mCategoryTwo.addItemDecoration(new GridItemDecoration.Builder(getContext()).color(R
                    .color.s_line_2).size(1).showLastDivider(true).build());
        } else {
            mCategoryTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        mCategoryOne.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryOne.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.s_line_2)
                .size(1)
                .showLastDivider()
                .build());
        mCategoryOne.mRecyclerView.setItemAnimator(null);
        initAdapter();
        mCategoryOne.setAdapter(mCategoryOneAdapter);
        mCategoryTwo.setAdapter(mCategoryTwoAdapter);
    }

    private void initAdapter() {
        mCategoryOneAdapter = new CategorySelectorAdapter(getContext(), new BaseListAdapter
                .OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position, int id) {
                CategoryParent category = mCategoryOneAdapter.getDatas().get(position);
                if (category.getChilds() == null || category.getChilds().size() == 0) {
                    //has no sub category
                    isShowTwo = false;
                    if (mOnCategorySelectedListener != null) {
                        mOnCategorySelectedListener.onSelected(category);
                    }
                } else {
                    if (mCategoryType.equals(StringDecoder.decode("JiY1"))) {
                        if (position == mCurrentOnePosition) {
                            return;
                        }
                        mCategoryTwoAdapter.getDatas().clear();
                        mCategoryTwoAdapter.getDatas().addAll(getChildCategory(category));
                        mCategoryTwoAdapter.notifyDataSetChanged();
                        if (!isShowTwo) {
                            isShowTwo = true;
                            postInvalidate();
                        }
                    } else if (mCategoryType.equals(StringDecoder.decode("PT8/"))) {
                        isShowTwo = false;
                        if (mOnCategorySelectedListener != null) {
                            mOnCategorySelectedListener.onSelected(category);
                        }
                    }
                }
                mCategoryOneAdapter.setSelectedPosition(position);
                if (mCurrentOnePosition >= 0) {
                    mCategoryOneAdapter.notifyItemChanged(mCurrentOnePosition);
                }
                mCategoryOneAdapter.notifyItemChanged(position);
                mCurrentOnePosition = position;
            }

            @Override
            public void EventNotify(View view, int position, Object... args) {

            }
        });

        mCategoryTwoAdapter = new Category2SelectorAdapter(getContext(), new BaseListAdapter
                .OnItemClickListener() {
            @Override
            public void OnItemClick(View parent, int position, int id) {
                Category category = mCategoryTwoAdapter.getItem(position);
                if (category.id.equals(category.pid)) {
                    //是一级父类，因为增加了全部，需要把全部字符串去除
                    Category temp = new Category();
                    temp.id = category.id;
                    temp.pid = category.pid;
                    temp.name = category.name.substring(2, category.name.length());
                    category = temp;
                }
                if (mOnCategorySelectedListener != null) {
                    mOnCategorySelectedListener.onSelected(category);
                }
            }

            @Override
            public void EventNotify(View view, int position, Object... args) {

            }
        });
    }

    public void setShowTwo(boolean showTwo) {
        isShowTwo = showTwo;
        if (isShowTwo) {
            showTwo();
        }
    }

    public void hideAllItem() {
        mCategoryOneAdapter.removeFirstInternal(mCategoryOneAdapter.getDatas());
    }

    private void showTwo() {
        isShowTwo = true;
        mCurrentOnePosition = 0;

        CategoryParent category = mCategoryOneAdapter.getDatas().get(mCurrentOnePosition);
        mCategoryTwoAdapter.getDatas().clear();
        if (category != null && !ValidateUtils.isListEmpty(category
                .getChilds())) {
            mCategoryTwoAdapter.getDatas().addAll(category.getChilds());
        }
        mCategoryTwoAdapter.notifyDataSetChanged();
        postInvalidate();
        mCategoryOneAdapter.setSelectedPosition(mCurrentOnePosition);
        mCategoryOneAdapter.notifyItemChanged(mCurrentOnePosition);
    }

    public void setOnCategorySelectedListener(onCategorySelectedListener listener) {
        mOnCategorySelectedListener = listener;
    }

    public void setCategoryType(String type) {
        mCategoryType = type;
    }

    public class Category2GridHolder extends BaseViewHolder<Category> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public Category2GridHolder(int layoutResId, View itemView, BaseListAdapter
                viewAdapter, int
                viewType) {
            super(layoutResId, itemView, viewAdapter, viewType);
            ButterKnife.bind(this, itemView);

            llItem.setLayoutParams(categoryTwoParams);
            img.getLayoutParams().width = categoryImgWidth;
            img.getLayoutParams().height = categoryImgWidth;
        }

        @Override
        public void setDate(Category category, int pos, int viewType) {
            name.setText(category.name);

            ImgLoader.load(img, category.getImage());
        }
    }

    public static class Category2Holder extends BaseViewHolder<Category> {
        @BindView(R.id.text)
        TextView mTextView;

        public Category2Holder(int layoutResId, View itemView, BaseListAdapter
                viewAdapter, int
                viewType) {
            super(layoutResId, itemView, viewAdapter, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setDate(Category category, int pos, int viewType) {
            mTextView.setText(category.name);
        }
    }

    private static class CategorySelectorAdapter extends BaseListAdapter<CategoryParent,
            CategoryHolder> {
        private int selectedPosition = -1;

        public CategorySelectorAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context, onItemClickListener);
        }

        @Override
        public CategoryHolder getViewHolder(View itemView, BaseListAdapter viewAdapter, int
                viewType) {
            return new CategoryHolder(R.layout.item_classify_one, itemView, this, viewType);
        }

        @Override
        public int getMyItemViewType(int position) {
            if (selectedPosition < 0 || selectedPosition != position) {
                return super.getMyItemViewType(position);
            }
            return 7;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    private class Category2SelectorAdapter extends BaseListAdapter<Category, BaseViewHolder<Category>> {
        public Category2SelectorAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context, onItemClickListener);
        }

        @Override
        public BaseViewHolder<Category> getViewHolder(View itemView, BaseListAdapter viewAdapter, int viewType) {
            if (categoryTwoItemOneRow) {
                return new Category2GridHolder(R.layout.item_category, itemView, this, viewType);
            } else {
                return new Category2Holder(R.layout.item_classify_two, itemView, this, viewType);
            }
        }
    }

    private void setData() {
        List<CategoryParent> listCategory = CategoryRepository.loadCategories();
        listCategory.add(0, createAllCategoryData());
        mCategoryOneAdapter.insert(listCategory);
    }

    private CategoryParent createAllCategoryData() {
        CategoryParent parent = new CategoryParent();
        parent.id = StringDecoder.decode("Yg==");
        parent.name = getResources().getString(R.string.category_all);
        return parent;
    }

    public static class CategoryHolder extends BaseViewHolder<CategoryParent> {
        @BindView(R.id.text)
        TextView mTextView;

        public CategoryHolder(int layoutResId, View itemView, BaseListAdapter
                viewAdapter, int
                viewType) {
            super(layoutResId, itemView, viewAdapter, viewType);
            ButterKnife.bind(itemView);
        }

        @Override
        public void setDate(CategoryParent category, int position, int viewType) {
            if (mTextView == null) {
                mTextView = (TextView) $(R.id.text);
            }
            mTextView.setText(category.name);
            if (viewType == 7) {
                mTextView.setSelected(true);
            } else {
                mTextView.setSelected(false);
            }
        }
    }

    public interface onCategorySelectedListener {
        void onSelected(Category category);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isShowTwo) {
            mCategoryTwoContainer.layout(getWidth() / 3, 0, getWidth(), getHeight());
        }
    }

    private <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

}
