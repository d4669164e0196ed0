/*
 * Paged product strip that splits a list into pages of BASE_NUM items, each page a three-column
 * RecyclerView of image, description and price, with a row of dots marking the current page.
 * setData copies the list, notifies the adapter and rebuilds the dots; the page-change listener
 * moves the selected dot. MoreAdapter.getCount returns the page count and also stores it in
 * mViewPagNum, which getRecyclerView reads to size the last page, so the count must be computed
 * before pages are built. Tapping a product opens its detail screen through
 * BaseShopDetailViewFrag.launchById.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.strings.codec.StringDecoder;
import com.hyphenate.util.DensityUtil;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;

import java.util.ArrayList;
import java.util.List;

public class MoreViewPager extends LinearLayout {

    /**
     * Products per page; a product's flat index is page * BASE_NUM + offset within the page.
     */
    private static final int BASE_NUM = 3;

    private ViewPager mViewPager;
    private LinearLayout mLlOut;    //指示器界面
    private MoreAdapter mVAdapter;      //viewpager适配器
    /**
     * Owned list whose contents setData replaces in place, so the adapters always read this one
     * instance.
     */
    List<ProductBean> mData = new ArrayList<>();
    /**
     * Set as a side effect of getCount and read by getRecyclerView to recognise the last page.
     */
    private int mViewPagNum = 0;    //ViewPager的页数
    private Context mContext;
    private ImageView mPreSelectedIv;   //上一个ImageView

    public MoreViewPager(Context context) {
        super(context);
        initView(context, null);
    }

    public MoreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MoreViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * addAll copies the caller's items, so later changes to the caller's list do not reach the
     * pager until setData runs again.
     */
    public void setData(List<ProductBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        if (mVAdapter == null)
            mVAdapter = new MoreAdapter();
        mVAdapter.notifyDataSetChanged();
        // initIndecaterNum calls getCount on the new data, so the number of dots matches the new
        // pages and the first dot starts selected again.
        initIndecaterNum();
    }

    /**
     * 初始化界面
     */
    private void initView(Context ctx, AttributeSet attrs) {
        View v = inflate(ctx, R.layout.view_moreviewpager, this);
        mContext = ctx;
        mViewPager = (ViewPager) v.findViewById(R.id.viewpager);
        mLlOut = (LinearLayout) v.findViewById(R.id.indecater);
        // initView runs only from the constructors that call it, so the page listener is
        // registered once for each such instance.
        initPagerAndOut();
    }

    private void initPagerAndOut() {
        if (mVAdapter == null)
            mVAdapter = new MoreAdapter();
        mViewPager.setAdapter(mVAdapter);
        initIndecaterNum();
        initPagerListener();
    }

    /**
     * 初始化指示器数量
     */
    private void initIndecaterNum() {
        mLlOut.removeAllViews();
        // The cast needs the dot container's parent to be a LinearLayout; the same params object
        // is shared by the container and every dot, so the 4dp margins apply to all of them.
        LayoutParams lp = (LayoutParams) mLlOut.getLayoutParams();
        lp.setMargins(DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 4), 0);
        // One dot per page; with 7 products getCount returns 3, so three dots are added and dot 0
        // is selected.
        for (int i = 0; i < mVAdapter.getCount(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setPadding(DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 4));

            iv.setLayoutParams(lp);
            iv.setBackgroundResource((i == 0) ? R.drawable.shape_dot_selected : R.drawable.shape_dot_nomal);
            mLlOut.addView(iv);
        }

        // With no pages getChildAt(0) is null, which changIndexSelected tolerates.
        mPreSelectedIv = (ImageView) mLlOut.getChildAt(0);
    }

    /**
     * 设置界面滑动监听事件
     */
    private void initPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changIndexSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 改变cpage位置
     */
    private void changIndexSelected(int index) {
        Logger.d(StringDecoder.decode("Ij4p") + index);
        // The previous dot is reset before the new one is looked up, so an index with no dot
        // leaves no dot selected.
        if (mPreSelectedIv != null)
            mPreSelectedIv.setBackgroundResource(R.drawable.shape_dot_nomal);   //前一个更改
        ImageView iv = (ImageView) mLlOut.getChildAt(index);
        if (iv == null) {
            return;
        }
        iv.setBackgroundResource(R.drawable.shape_dot_selected);//新的更改
        mPreSelectedIv = iv;
    }

    /**
     * 实现ViewPager滑动的Adapter
     */
    public class MoreAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (mData == null) {
                mViewPagNum = 0;
                return 0;
            }
            int result = 0;
            // Ceiling division: 6 products give 2 pages, 7 give 7 / 3 + 1 = 3, and 0 give 0.
            if (mData.size() % BASE_NUM == 0) {
                result = mData.size() / BASE_NUM;
            } else {
                result = mData.size() / BASE_NUM + 1;
            }
            mViewPagNum = result;
            return result;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is its own view, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = getRecyclerView(position);
            mViewPager.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mViewPager.removeView((View) object);
        }
    }

    /**
     * Builds one page: the last page takes the remainder and every other page takes BASE_NUM
     * items. With 7 products, page 0 holds indices 0 to 2 and page 2 holds only index 6 (7 - 2 * 3
     * = 1 item).
     */
    private View getRecyclerView(final int position) {
        List<ProductBean> list = new ArrayList<>();
        int count;
        if (position == mViewPagNum - 1) {
            count = mData.size() - position * BASE_NUM;
        } else {
            count = BASE_NUM;
        }
        for (int i = 0; i < count; i++) {
            list.add(mData.get(position * BASE_NUM + i));
        }
        View view = inflate(getContext(), R.layout.view_recyclerview, null);
        RecyclerView recv = (RecyclerView) view.findViewById(R.id.recommend_recyclerview);
        // Three spans match BASE_NUM, so a full page fills exactly one row.
        recv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Adds 10dp white dividers between the columns.
        recv.addItemDecoration(
                new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.VerticalDividerItemDecoration.Builder(getContext())
                .size(SystemUtils.dpToPx(getContext(), 10.0F))
                .colorResId(R.color.white)
                .build());
        RecvAdapter adapter = new RecvAdapter(getContext(), list);
        recv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // index is the position inside this page, so it is combined with the page position
                // to reach mData; the id is parsed with Integer.valueOf, which throws
                // NumberFormatException for a non-numeric id.
                BaseShopDetailViewFrag.launchById(getContext(), Integer.valueOf(mData.get(position*BASE_NUM+index).getId()));
            }
        });
        return view;
    }

    /**
     * Reports a position within one page's adapter, not an index into the whole list.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class RecvAdapter extends RecyclerView.Adapter<RecvAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<ProductBean> mProductDatas;
        private OnItemClickListener mListener;

        public RecvAdapter(Context context, List<ProductBean> data) {
            mInflater = LayoutInflater.from(context);
            mProductDatas = data;
        }

        @Override
        public int getItemCount() {
            return null == mProductDatas ? 0 : mProductDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.adapter_shop_detail_recommend, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each bind attaches a new listener that captures the position current at bind time.
            holder.mRootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            // An image load starts only when the position is in range and the product has at least
            // one image; otherwise this step leaves the image view as it is.
            if (!ValidateUtils.isIndexOutOfBounds(mProductDatas, position) && !ValidateUtils.isIndexOutOfBounds(mProductDatas.get(position).getImages(), 0)) {
                ImgLoader.loadImage(holder.mImg, ((ImgBean) mProductDatas.get(position).getImages().get(0)).getUrl());
            }
            holder.mDec.setText(mProductDatas.get(position).getDescription());
            // The price text is a fixed decoded prefix followed by the raw price value.
            holder.mPrice.setText(StringDecoder.decode("kPQ=") + mProductDatas.get(position).getPrice());
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View mRootView;
            ImageView mImg;
            TextView mDec;
            TextView mPrice;

            public ViewHolder(View view) {
                super(view);
                mRootView = view;
                mImg = (ImageView) view.findViewById(R.id.shopdetail_recommend_iv_img);
                mDec = (TextView) view.findViewById(R.id.shopdetail_recommend_tv_dec);
                mPrice = (TextView) view.findViewById(R.id.shopdetail_recommend_tv_price);
            }
        }


    }

}
