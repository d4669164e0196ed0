package com.fentatec.used.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.BannerBean;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.network.model.structure.ListData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.RedBagBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.list.RecyclerController;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.MessageRouter;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.PrivilegeCenterCategoryViewHoder;
import com.fentatec.used.viewholder.PrivilegeCenterViewHoder;
import com.squareup.otto.Subscribe;
import com.strings.protect.runtime.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PrivilegeCenterFragment extends BaseRvFragment<PageDataBean<RedBagFormatBean>, RedBagFormatBean,
        BaseViewHolder<RedBagFormatBean>> {


    private static final int REFRESH_MODE = 1;
    private static final int DIVIDER_VIEW_TYPE = 102;
    private final int defaultViewType = 101;

    VpBanner banner;
    boolean isLoading = false;
    boolean isEmpty = false;

    //临时变量--处理参数----------
    private View redbagView;
    private Object redbagTag;
    private TextView peopleNumTv;
    private TextView endTimeTv;


    public static void start(Activity context) {
        CommonFragmentActvity.start(context, PrivilegeCenterFragment.class.getName(), context.getString(R.string.get_redbag_title));
    }


    @Override
    protected void initViews() {
        super.initViews();
        getOrCreateHelper().setEmptyState(getString(R.string.no_get_redbag),R.drawable.empty_my_redbag);
        getOrCreateHelper().setListener(new RecyclerController.ListListener() {
            @Override
            public void onListLoaded(List list) {
                if (isEmpty) {
                    //为空的时候把顶部的横幅隐藏掉
                    getHeaderView().setVisibility(View.GONE);
                }
            }
        });

        onLoadPage(2, REFRESH_MODE);

        loadBanners();
        eventBusRegistered = true;
    }

    @Override
    protected void onItemClicked(View view, int position, int type) {
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> requestPage(int mode) {
        return ApiManager.getInstance().getCoupon().getCoupons();
    }

    @Override
    protected List<RedBagFormatBean> convertData(PageDataBean<RedBagFormatBean> data) {
        //在这里进行category的插入

        List<RedBagFormatBean> realData = insertCategoryHeaders(data);

        return realData;
    }

    private List<RedBagFormatBean> insertCategoryHeaders(PageDataBean<RedBagFormatBean> data) {
        List<RedBagFormatBean> datas = data.getData();
        if (datas == null || datas.size() == 0) {
            isEmpty = true;
            return datas;
        }

        //分区域标题

        RedBagFormatBean titleBean = new RedBagFormatBean();
        if (StringDecoder.decode("").equals(datas.get(0).getCategoryId())) {
            titleBean.setCategoryTitle(StringDecoder.decode(""));
            titleBean.setCategoryId(StringDecoder.decode(""));
            datas.add(0, titleBean);

            //找到第一个不属于该分类的位置，全部属于则为-1
            int startIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                if (!StringDecoder.decode("").equals(datas.get(i).getCategoryId())) {
                    startIndex = i;
                    break;
                }
            }

            if (startIndex != -1) {
                RedBagFormatBean redBagFormatBean = new RedBagFormatBean();
                redBagFormatBean.setCategoryTitle(StringDecoder.decode(""));
                redBagFormatBean.setCategoryId("");
                datas.add(startIndex, redBagFormatBean);
            }
        } else {
            titleBean.setCategoryTitle(StringDecoder.decode(""));
            titleBean.setCategoryId(" ");
            datas.add(0, titleBean);
        }


        return datas;
    }


    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        if (viewType == DIVIDER_VIEW_TYPE) {
            return new PrivilegeCenterCategoryViewHoder(R.layout.divline, itemView, adapter, viewType);
        } else if (viewType == defaultViewType) {
            return new PrivilegeCenterCategoryViewHoder(R.layout.adapter_receive_redepacket_category, itemView, adapter, viewType);
        }
        return new PrivilegeCenterViewHoder(R.layout.adapter_receive_redepacket, itemView, adapter, viewType);
    }

    @Override
    public void onItemEvent(View v, int type, Object... tags) {
        super.onItemEvent(v, type, tags);
        switch (v.getId()) {
            case R.id.redbag_status:
                if (v != null && tags[0] != null && tags[1] != null && tags[2] != null) {
                    handleRedbagStatus(v, tags[0], tags[1], tags[2]);
                }
                break;
        }
    }

    private void handleRedbagStatus(View v, Object tag, Object peopleNum, Object endTime) {
        redbagView = v;
        redbagTag = tag;
        peopleNumTv = (TextView) peopleNum;
        endTimeTv = (TextView) endTime;

        if (checkLogin(REFRESH_MODE)) {
            requestRedbag(redbagView, redbagTag, peopleNumTv, endTimeTv);
            redbagView = null;
            redbagTag = null;
            peopleNumTv = null;
            endTimeTv = null;
        }
    }

    private void requestRedbag(final View v, Object tag, final TextView peopleNum, final TextView endTime) {
        final RedBagFormatBean redBagBean = (RedBagFormatBean) tag;
        ViewSubscriber<RedBagFormatBean> subscriber = new ViewSubscriber<RedBagFormatBean>(getActivity()) {
            @Override
            public void onResult(RedBagFormatBean data) {
                if (data != null) {
                    v.setEnabled(false);
                    ((Button) v).setText(PrivilegeCenterFragment.this.getContext().getString(R.string.get_redbag_button_status__yes));
                    peopleNum.setText(PrivilegeCenterFragment.this.getContext().getString(R.string.get_redbag_peoplenum, "" + (Integer.parseInt(redBagBean.getSendNumber()) + 1)));
                    endTime.setVisibility(View.VISIBLE);
                    endTime.setText(PrivilegeCenterFragment.this.getString(R.string.get_redbag_intime, data.getEndDate()));
                    DialogHelper.createRedBagDialog(PrivilegeCenterFragment.this.getContext(), data).show();
                }
            }
        };

        subscribeResponse(ApiManager.getInstance().getUser().sendCoupon(redBagBean.getId()), subscriber);
    }


    @Override
    protected BaseListAdapter<RedBagFormatBean, BaseViewHolder<RedBagFormatBean>> createAdapter() {
        if (adapter == null) {
            adapter = new BaseListAdapter<RedBagFormatBean, BaseViewHolder<RedBagFormatBean>>(getActivity(),
                    this) {
                @Override
                public BaseViewHolder getViewHolder(View
                                                            parent, BaseListAdapter adapter, int
                                                            viewType) {
                    return PrivilegeCenterFragment.this.createViewHolder(parent, adapter, viewType);
                }

                @Override
                public int getMyItemViewType(int position) {
                    int count = datas.size();
                    if (position == count + 1) {
                        return DIVIDER_VIEW_TYPE;
                    }

                    RedBagBean redBagBean = (RedBagBean) getItem(position - 1);
                    if (redBagBean.getCategoryTitle() != null) {
                        return defaultViewType;
                    }
                    return 0;
                }

                @Override
                public int getAdapterItemCount() {
                    return super.getAdapterItemCount() + 1;
                }

                @Override
                public int getDataListRealCount() {
                    return super.getAdapterItemCount();
                }
            };
        }
        return adapter;
    }


    private void loadBanners() {

        if (!isLoading) {

            isLoading = true;

            ViewSubscriber<ListData<BannerBean>> subscriber = new ViewSubscriber<ListData<BannerBean>>(getActivity()) {

                @Override
                public void onResult(ListData<BannerBean> data) {
                    isLoading = false;
                    List<BannerBean> ads = data.getData();
                    ArrayList<AdItemBean> bannerlist = new ArrayList<AdItemBean>();
                    for (int i = 0; i < ads.size(); i++) {

                        BannerBean bean = ads.get(i);

                        bannerlist.add(new AdItemBean(
                                bean.getImage().getUrl()
                                , bean.getDesc()
                                , bean.getTitle()
                                , bean.getUrl()
                                , bean.getType()));
                    }
                    banner.setList_bannner(bannerlist);
                    banner.initPoint();

                }

                @Override
                public void onError(Throwable e) {
                    isLoading = false;
                    super.onError(e);

                }
            };


            subscribeResponse(ApiManager.getInstance().getProduct().getBanners(StringDecoder.decode("")), subscriber);
        }
    }

    @Override
    protected View getHeaderView() {
        setupBanner();
        return banner.getView();
    }

    private void setupBanner() {
        banner = getBanner();
        banner.setHeight(DensityUtil.dip2px(getContext(), 150));
        banner.showTvIndexs(false);

        banner.setOnItemClickListener(new VpBanner.OnItemClickListener() {
            @Override
            public void onClick(View view, AdItemBean item, int position) {

                SystemMessage message = new SystemMessage();

                message.url = item.getUrl();
                message.urlType = item.getUrlType();
                message.title = item.getTitle();

                MessageRouter.openMessage(getContext(), message, false);

            }
        });
    }

    public VpBanner getBanner() {
        if (banner == null) {
            banner = new VpBanner(getActivity(), R.layout.layout_redbag_banner, recyclerView);
        }
        return banner;
    }


    @Subscribe
    public void afterLogin(LoginedEvent event) {
        if (!event.isMe(this)) {
            return;
        }
        switch (event.type) {
            case 1:
                onLoadPage(2, REFRESH_MODE);
                handleRedbagStatus(redbagView, redbagTag, peopleNumTv, endTimeTv);
                break;
        }
    }


}
