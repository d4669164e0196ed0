/*
 * A picker for a business area, with an optional district step, built on a ViewSwitcher. Its first
 * page lists area groups, each key with an AreaItemView grid, beside a letter bar; its second page
 * lists the districts of one area. The head row offers a whole-country entry and the current
 * location, which is requested over the Otto bus and filled in from a LocationEvent by looking up
 * the city name in AreaDao. The data mode decides what a click does. In MODE_CITY, picking an area
 * reports the shared SelectArea at once. In MODE_COUNTY, it loads that area's districts, turns the
 * page, and reports only when a district is chosen.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.amap.api.location.AMapLocation;
import com.encoded.strings.runtime.codec.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.fentatec.used.Dao.AreaDao;
import com.fentatec.used.Dao.model.Area;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LocationActionEvent;
import com.fentatec.used.support.otto.LocationEvent;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商圈选择的工具层
 */
public class AreaSelectorView extends RelativeLayout
        implements BaseListAdapter.OnItemClickListener, AreaItemView.ItemClickListener, SlideBar.OnTouchLetterChangeListenner {

    /**
     * Modes are compared with equals against mDataMode.
     */
    public static final String MODE_CITY = StringDecoder.decode("");
    public static final String MODE_COUNTY = StringDecoder.decode("");

    ViewSwitcher mViewSwitcher;

    LinearLayout mHeadLayout;
    TextView mCountryTv;
    TextView mLocationTv;
    RelativeLayout mCityLayout;
    RelativeLayout mCountyLayout;
    UltimateRecyclerView mRecyclerView;
    SlideBar mSlideBar;
    UltimateRecyclerView mCountyRecyclerView;

    CountyAdapter mCountyAdapter;
    AreaAdapter mAdapter;

    Area mCountryArea;
    Area mLocationArea;
    AreaItemView.ItemClickListener mItemClickListener;

    /**
     * -1 is error, 0 is locating, 1 is found; initHead moves it off -1 during construction.
     */
    int mLocationState = -1;

    //保存了已经获得了区县
    private Map<String, List<Area>> mCacheAreas;

    /**
     * One instance is reused and changed by every selection, so listeners receive the same object
     * each time, and a countyArea set earlier stays until a later district click overwrites it.
     */
    SelectArea mSelectArea;

    /**
     * Guards against registering twice, because init registers and onAttachedToWindow would
     * register again on the first attach.
     */
    private boolean mRegistered;

    /**
     * 数据的构建模式
     */
    private String mDataMode = StringDecoder.decode("");

    private OnAreaSelectedListener mOnAreaSelectedListener;

    public AreaSelectorView(Context context) {
        super(context);
        init(context);
    }

    public AreaSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context mContext) {
        // Keyed by the mid of the parent area; filled only by itemClick.
        mCacheAreas = new HashMap<>();

        // Inflating with attach true makes the layout's views children of this view, so
        // findViewById below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_area_selector, this, true);


        mViewSwitcher = findChildView(R.id.vs_container);
        mCityLayout = findChildView(R.id.rl_city);
        mCountyLayout = findChildView(R.id.rl_county);


        mHeadLayout = findChildView(R.id.layout_head);
        mCountryTv = findChildView(R.id.tv_country);
        mLocationTv = findChildView(R.id.tv_location);
        // At this point mDataMode still holds its initial value, and mLocationArea is still null,
        // so initHead starts a location request.
        initHead();


        mRecyclerView = findChildView(R.id.rv_area);
        mSlideBar = findChildView(R.id.sb_area);
        mCountyRecyclerView = findChildView(R.id.common_rv);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row clicks are not used here; area clicks reach itemClick through setListener, which
        // must come before the adapter creates view holders.
        mAdapter = new AreaAdapter(getContext(), null);
        mAdapter.setListener(this);
        // The area groups are loaded once, at construction.
        mAdapter.insert(AreaDao.groupByRegion());
        mRecyclerView.setAdapter(mAdapter);
        // Letter bar touches scroll the area list through onTouchLetterChange.
        mSlideBar.setOnTouchLetterChangeListenner(this);


        mCountyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCountyRecyclerView.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).colorResId(R.color.divider).build());
        // Passing this as the item listener routes district row clicks to OnItemClick.
        mCountyAdapter = new CountyAdapter(getContext(), this);
        mCountyRecyclerView.setAdapter(mCountyAdapter);

        mSelectArea = new SelectArea();

        BusProvider.register(this);
        mRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach has unregistered, attaching again registers once more.
        if (!mRegistered) {
            BusProvider.register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRegistered) {
            BusProvider.getInstance().unregister(this);
            mRegistered = false;
        }
        super.onDetachedFromWindow();
    }


    private void initHead() {

        // The whole-country entry is built locally, with its name from resources.
        mCountryArea = new Area("", getContext().getString(R.string.area_country), 0, StringDecoder.decode(""));
        if (mDataMode.equals(MODE_COUNTY)) hideCountry();


        if (mLocationArea == null) {
            changeLocationState(0);
        } else {
            changeLocationState(1);
        }


        mCountryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the whole-country area in either mode without opening the district page;
                // countyArea keeps whatever it held before.
                mSelectArea.provinceArea = mCountryArea;
                if (mOnAreaSelectedListener != null) mOnAreaSelectedListener.onSelected(mSelectArea);
            }
        });

        mLocationTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the error state a tap starts a new location request; while locating (state 0)
                // taps do nothing.
                if (mLocationState == -1) {
                    changeLocationState(0);
                } else if (mLocationState == 1) {
                    mSelectArea.provinceArea = mLocationArea;
                    if (mDataMode.equals(MODE_CITY)) {
                        if (mOnAreaSelectedListener != null) {
                            mOnAreaSelectedListener.onSelected(mSelectArea);
                        }
                    } else if (mDataMode.equals(MODE_COUNTY)) {
                        // This path looks districts up every time and does not use mCacheAreas.
                        List<Area> areas = AreaDao.findDistrictsOf(mLocationArea);
                        mCountyAdapter.removeAll();
                        mCountyAdapter.insert(areas);
                        mCountyAdapter.notifyDataSetChanged();
                        mViewSwitcher.showNext();
                    }
                }
            }
        });

    }


    public int getLocationState() {
        return mLocationState;
    }

    /**
     * 改变位置的状态 ,当状态改变的时候调用, -1 error 0:进行时 1 完成
     */
    private void changeLocationState(int state) {
        mLocationState = state;
        if (state == -1) {
            mLocationTv.setText("");
            mLocationTv.setHint(R.string.area_location_err);
        } else if (state == 0) {
            mLocationTv.setText("");
            mLocationTv.setHint(R.string.area_location_ing);
            // Each entry to state 0 posts a new request; the answer comes back as a LocationEvent
            // to receverLocation.
            BusProvider.post(new LocationActionEvent());
        } else if (state == 1) {
            // State 1 needs mLocationArea to be non-null; both callers check it before choosing
            // this state.
            mLocationTv.setText(getContext().getString(R.string.area_location, mLocationArea.name));
        }
    }


    /**
     * 设置后隐藏全国的按钮
     */
    public void hideCountry() {
        mCountryTv.setVisibility(GONE);
    }

    /**
     * 隐藏头部的信息
     */
    public void hideHeadView() {
        mHeadLayout.setVisibility(GONE);
    }


    /**
     * 设置数据的动态的模式
     */
    public void setDataMode(String mode) {
        if (mode == null) {
            // Rejecting null keeps every later mDataMode.equals call from failing.
            throw new NullPointerException(StringDecoder.decode(""));
        }
        mDataMode = mode;
        // Setting MODE_CITY later does not show the country entry again.
        if (mDataMode.equals(MODE_COUNTY)) {
            hideCountry();
        }
    }

    /**
     * 设置定位的信息
     */
    public void setLocationArea(AMapLocation location) {
        // An AMap error code of 0 means the location fix succeeded; any other code, or no
        // location, shows the error hint.
        if (location == null || location.getErrorCode() != 0) {//说明地图那边获取定位数据有异常
            changeLocationState(-1);
        } else {
            // The match is by city name, so a city missing from the database also ends in the
            // error state.
            mLocationArea = AreaDao.findByName(location.getCity());
            if (mLocationArea == null) {//说明数据库里面没有找到该位置
                changeLocationState(-1);
            } else {
                changeLocationState(1);
            }
        }
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener onAreaSelectedListener) {
        mOnAreaSelectedListener = onAreaSelectedListener;
    }

    /**
     * 监测内部是否还可以返回,如果监测到位于最外层则返回false
     */
    public boolean showPrevious() {
        // Example: on the district page (child 1) it goes back to child 0 and returns true; on the
        // first page it returns false so the host can handle back itself.
        if (mViewSwitcher.getDisplayedChild() - 1 < 0) {
            return false;
        } else {
            mViewSwitcher.showPrevious();
        }
        return true;
    }


    @Override
    public void itemClick(final Area area) {
        Logger.d(area.name + "   " + area.adcode);
        mSelectArea.provinceArea = area;

        if (mDataMode.equals(MODE_CITY)) {
            if (mOnAreaSelectedListener != null) {
                mOnAreaSelectedListener.onSelected(mSelectArea);
            }
        } else if (mDataMode.equals(MODE_COUNTY)) {

            // Example: the first tap on an area queries AreaDao and caches the list; a second tap
            // on the same area reuses it.
            List<Area> disAreas = mCacheAreas.get(area.mid);
            if (disAreas == null) {
                disAreas = AreaDao.findDistrictsOf(area);
                mCacheAreas.put(area.mid, disAreas);
            }
            // The district adapter's contents are replaced, not added to.
            mCountyAdapter.removeAll();
            mCountyAdapter.insert(disAreas);
            mCountyAdapter.notifyDataSetChanged();
            mViewSwitcher.showNext();
        }
    }

    @Override
    public boolean isInEditMode() {
        // Returns true at all times, at runtime as well, to any code that checks it.
        return true;
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String s, int position) {
        // The position from the letter bar is used directly as the list position to scroll to.
        mRecyclerView.scrollVerticallyToPosition(position);
    }


    @Override
    public void OnItemClick(View v, int position, int clicks) {
        Logger.d(mCountyAdapter.getItem(position).name + "   " + mCountyAdapter.getItem(position).adcode);
        // In MODE_CITY a district click only logs.
        if (mDataMode.equals(MODE_COUNTY)) {
            mSelectArea.countyArea = mCountyAdapter.getItem(position);
            if (mOnAreaSelectedListener != null) {
                mOnAreaSelectedListener.onSelected(mSelectArea);
            }
        }
    }

    @Override
    public void EventNotify(View v, int eventId, Object... extras) {

    }

    @Subscribe
    public void receverLocation(LocationEvent event) {
        setLocationArea(event.location);
    }

    /**
     * The cast is unchecked; a wrong target type fails with ClassCastException where the result is
     * assigned.
     */
    private <V extends View> V findChildView(int resId) {
        return (V) findViewById(resId);
    }

    public interface OnAreaSelectedListener {
        void onSelected(SelectArea selectArea);
    }

    private static class AreaViewHolder extends BaseViewHolder<AreaDao.AreaGroup> {

        TextView mSpellTv;
        AreaItemView mAreaItemView;

        public AreaViewHolder(int layoutId, View itemView, BaseListAdapter adapter, int type) {
            super(layoutId, itemView, adapter, type);
            mSpellTv = (TextView) $(R.id.tv_spell);
            mAreaItemView = (AreaItemView) $(R.id.aiv_area);
        }

        @Override
        public void setDate(AreaDao.AreaGroup source, int position, int type) {
            mSpellTv.setText(source.key);
            // Every bind rebuilds the grid's children for the new group.
            mAreaItemView.setAreaList(source.areas);
        }

        public AreaViewHolder setItemListener(AreaItemView.ItemClickListener itemListener) {
            // The listener is fixed when the holder is created, from the adapter's field at that
            // time.
            mAreaItemView.setItemClickListener(itemListener);
            return this;
        }
    }

    private static class CountyViewHolder extends BaseViewHolder<Area> {

        TextView mCountyTv;

        public CountyViewHolder(int layoutId, View itemView, BaseListAdapter adapter, int type) {
            super(layoutId, itemView, adapter, type);
            mCountyTv = (TextView) $(R.id.tv_county);
        }

        @Override
        public void setDate(Area source, int position, int type) {
            mCountyTv.setText(source.name);
        }


    }

    private static class AreaAdapter extends BaseListAdapter<AreaDao.AreaGroup, AreaViewHolder> {

        AreaItemView.ItemClickListener mItemClickListener;

        public AreaAdapter(Context context, OnItemClickListener listener) {
            super(context, listener);
        }

        @Override
        public AreaViewHolder getViewHolder(View convertView, BaseListAdapter parent, int viewType) {
            return new AreaViewHolder(R.layout.item_area_selector, convertView, this, 0)
                    .setItemListener(mItemClickListener);
        }

        public void setListener(AreaItemView.ItemClickListener listener) {
            mItemClickListener = listener;
        }
    }

    private static class CountyAdapter extends BaseListAdapter<Area, CountyViewHolder> {

        public CountyAdapter(Context context, OnItemClickListener listener) {
            super(context, listener);
        }

        @Override
        public CountyViewHolder getViewHolder(View convertView, BaseListAdapter parent, int viewType) {
            return new CountyViewHolder(R.layout.item_area_county, convertView, this, viewType);
        }
    }


    public static class SelectArea implements Serializable {
        //相关选择的商区 和区县 都有可能没有选择
        public Area provinceArea;
        public Area countyArea;

        /**
         * Example: province "A" and county "B" give "A  B"; only a county gives "  B"; neither
         * gives an empty string.
         */
        public String toAreaString() {
            StringBuffer areaStr = new StringBuffer();
            if (provinceArea != null) {
                areaStr.append(provinceArea.name);
            }
            if (countyArea != null) {
                areaStr.append("  ");
                areaStr.append(countyArea.name);
            }
            return areaStr.toString();
        }
    }
}
