package com.fentatec.used.support.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.strings.guard.runtime.codec.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.view.infiniteViewPager.InfinitePagerAdapter;
import com.fentatec.used.support.view.infiniteViewPager.InfiniteViewPager;

import java.util.List;

public class VpBanner implements ViewPager.OnPageChangeListener {

    private List<AdItemBean> list_bannner;
    @BindView(R.id.in_vp)
    public InfiniteViewPager vp;
    @BindView(R.id.indexs)
    TextView tv_indexs;

    public List<AdItemBean> getList_bannner() {
        return list_bannner;
    }

    public void setList_bannner(List<AdItemBean> list_bannner) {
        this.list_bannner = list_bannner;
        bannerAdapter.setDataList(list_bannner);
        vp.setAutoScrollTime(3000);
        vp.startAutoScroll();
        tv_indexs.setText(StringDecoder.decode("Y34=") + getList_bannner().size());
        // start in the middle of the virtual page range so both directions can scroll
        vp.setCurrentItem(bannerAdapter.mList == null ? 0
                : bannerAdapter.mList.size() == 1 ? 0 : bannerAdapter.mList.size() * 10000, false);
    }

    int layout_res;

    UltimateRecyclerView recyclerView;
    private View view_vp;
    private BannerAdapter bannerAdapter;
    @BindView(R.id.ll_bottom_point)
    LinearLayout ll_bottom_point;
    private Activity activity;

    public VpBanner(Activity activity, int layout_res, UltimateRecyclerView recyclerView) {
        this.layout_res = layout_res;
        this.activity = activity;
        this.recyclerView = recyclerView;
        vp_height=SystemUtils.getScreenWidth() * 238 / 375;
        setView();
        setHeight(vp_height);

    }


    public void setLayoutRes(int layout_res) {
        this.layout_res = layout_res;
    }

    public void setView() {
        view_vp = LayoutInflater.from(activity).inflate(layout_res, null);
        ButterKnife.bind(this, view_vp);

        if (bannerAdapter == null)
            bannerAdapter = new BannerAdapter();
        vp.setAdapter(bannerAdapter);
        vp.setOnPageChangeListener(this);
        vp.getLayoutParams().height = (int) (SystemUtils.getScreenWidth() / 2.34f);
        vp.setLayoutParams(vp.getLayoutParams());

    }

    public View getView() {
        return view_vp;
    }

    public View getVpView() {
        return vp;
    }

    private void setScrollEnable(boolean isEnable) {
        if (recyclerView != null) {
        }
    }

    private int vp_height;

    public void setHeight(int vp_height) {
        this.vp_height = vp_height;
        vp.getLayoutParams().height = vp_height;
        vp.setLayoutParams(vp.getLayoutParams());
    }


    public void setUnloadImg(ImageView imageView) {
        if (imageView == null) return;
        imageView.setTag(R.id.load, false);
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                int pos = (int) view.getTag(R.id.id);
                if (list_bannner.size() - 1 >= pos)
                    listener.onClick(view, list_bannner.get(pos), pos);
            }
        }
    };


    private int currentIndex;

    private ImageView bottom_points[];

    public void initPoint() {
        int length = list_bannner.size();
        bottom_points = new ImageView[length];
        ll_bottom_point.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_bottom_point.removeAllViews();
        for (int i = 0; i < list_bannner.size(); i++) {
            ImageView point = new ImageView(App.instance);
            point.setTag(i);
            point.setImageResource(R.drawable.banner_dot);
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(38,38);
            point.setLayoutParams(margin);
            point.setPadding(10, 10, 10, 10);
            ll_bottom_point.addView(point);
            bottom_points[i] = point;
            bottom_points[i].setEnabled(false);
            bottom_points[i].setTag(i);
        }
        currentIndex = 0;
        if (length > 0)
            bottom_points[currentIndex].setEnabled(true);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        if(bottom_points!=null)
        setCurDot(pos%getList_bannner().size());

        tv_indexs.setText(pos%getList_bannner().size()+1+StringDecoder.decode("fQ==")+getList_bannner().size());
    }

    public AdItemBean getItemBeanByPos(int pos) {
        AdItemBean adItemBean = null;
        if (list_bannner != null && pos >= 0 && pos < list_bannner.size()) {
            adItemBean = list_bannner.get(pos);
        }
        return adItemBean;
    }

    public void setCurPos(int pos) {
        if (vp == null) return;
        if (bannerAdapter == null) return;
        if (bannerAdapter.mList == null) return;

        int count = bannerAdapter.mList.size();
        int curPos = vp.getCurrentItem();

        int thisCount = curPos % count;

        if (pos < 0 || pos >= count) return;

        // treat first and last page as neighbours across the wrap
        if (pos == 0 && thisCount == count - 1) {
            pos = count;
        } else if (pos == count - 1 && thisCount == 0) {
            thisCount = count;
        }

        int distance = thisCount - pos;
        if (distance == 1 || distance == -1) {
            if (curPos >= count * 20000 || curPos <= 0) {
                vp.setCurrentItem(count * 10000 + pos, false);
            } else {
                vp.setCurrentItem(curPos - distance);
            }
        } else {
            vp.setCurrentItem(count * 10000 + pos, false);
        }

    }


    public View getViewByPos(int position) {
        View result = null;
        if (vp != null) {
            View tempView = vp.findViewWithTag(StringDecoder.decode("JjA9") + position);
            if (tempView != null) {
                result = tempView.findViewById(R.id.item_image);
            }
        }
        return result;
    }

    public void showTvIndexs(boolean show) {
        tv_indexs.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnItemClickListener {
        void onClick(View view, AdItemBean adInfo, int pos);
    }

    class BannerAdapter extends InfinitePagerAdapter {
        public List<AdItemBean> mList;
        private final LayoutInflater mInflater;

        public void setDataList(List<AdItemBean> list) {
            if (list == null || 0 == list.size())
            return;

            mList = list;
            notifyDataSetChanged();
        }

        public BannerAdapter() {
                mInflater = LayoutInflater.from(activity);
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder holder = null;

            if (view != null) {
                holder = (ViewHolder) view.getTag(R.id.id);
            } else {
                view = mInflater.inflate(R.layout.adapter_banner, container, false);
                holder = new ViewHolder(view);
                view.setTag(R.id.id, holder);
            }

            AdItemBean adInfo = mList.get(position % mList.size());

            holder.position = position;
            boolean isLoad = holder.image.getTag(R.id.load) != null ? (boolean) holder.image.getTag(R.id.load) : true;
            if (isLoad) {
                ImgLoader.loadImage(holder.image, adInfo.getPath());
            } else {
                holder.image.setTag(R.id.load, true);
            }

            holder.image.setTag(R.id.id, position % mList.size());
            holder.image.setOnClickListener(onItemClickListener);
            holder.image_out.setTag(StringDecoder.decode("JjA9") + position % mList.size());
            return view;
        }

        @Override
        public int getItemCount() {

            return mList == null ? 0 : mList.size() == 1 ? 1 : mList.size() * 20000;
        }

        class ViewHolder {

            public int position;
            @BindView(R.id.item_image)
            ImageView image;
            @BindView(R.id.item_image_out)
            RelativeLayout image_out;


            public ViewHolder(View rootView) {
                ButterKnife.bind(this, rootView);

            }
        }

    }

    private void setCurDot(int positon) {
        if (positon < 0 | currentIndex == positon | positon > list_bannner.size() - 1) {
            return;
        }
        bottom_points[positon].setEnabled(true);
        bottom_points[currentIndex].setEnabled(false);
        currentIndex = positon;
    }


    public void onResume(){

        vp.startAutoScroll();
    }

    public void onPause(){
        vp.stopAutoScroll();

    }

    public void onDestroy(){
        vp.stopAutoScroll();

    }
}
