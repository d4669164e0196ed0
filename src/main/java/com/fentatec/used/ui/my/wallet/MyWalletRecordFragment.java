package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.TradeDetailBean;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.TradeDetailViewHolder;

import java.util.List;

import rx.Observable;

public class MyWalletRecordFragment extends BaseRvFragment {

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return createTradeViewHolder(itemView, adapter, viewType);
    }

    @Override
    protected List convertData(Object data) {
        return extractData((PageDataBean<TradeDetailBean>) data);
    }

    @Override
    protected void onItemClicked(View itemView, int position, int viewId) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        getOrCreateHelper().setEmptyState(getString(R.string.state_empty_bill), R.drawable.empty_bill);
        getOrCreateHelper().setEmptyEnabled(true);
        refreshData();
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<TradeDetailBean>>> requestPage(int page) {
        return ApiManager.getInstance().getUser().getWalletRecords(page);
    }

    protected List<TradeDetailBean> extractData(PageDataBean<TradeDetailBean> pageDataBean) {
        return pageDataBean.getData();
    }

    protected TradeDetailViewHolder createTradeViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return new TradeDetailViewHolder(R.layout.adapter_my_bill, itemView, adapter, viewType);
    }

    public static void start(Activity activity) {
        CommonFragmentActvity.start(activity, MyWalletRecordFragment.class.getName(),
                activity.getString(R.string.my_wallet_trade_detail));
    }

    @Override
    protected View getHeaderView() {
        LinearLayout headColorBg = new LinearLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , SystemUtils.dpToPx(getContext(), 12.0F));
        headColorBg.setLayoutParams(params);
        headColorBg.setBackgroundColor(getResources().getColor(R.color.margin_bg));
        return headColorBg;
    }



}
