/*
 * Shows the user's bill list with spend and profit totals above it. initViews sets the empty-state
 * text and image, enables it, then calls refreshData. requestPage returns the bill request for a
 * given page number. convertData casts the loaded object to UserBillBean, writes its two totals
 * into the header text views and returns its bill entries as the list data. Rows are BillHolder
 * instances on the adapter_my_bill layout, and item clicks do nothing.
 */
package com.fentatec.used.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.UserBillBean;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.BillHolder;

import java.util.List;

import rx.Observable;

public class MyBillFragment extends BaseRvFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bill;
    }

    @BindView(R.id.my_bill_spend_tv)
    TextView myBillSpendTv;
    @BindView(R.id.my_bill_profit_tv)
    TextView myBillProfitTv;

    @Override
    protected void initViews() {
        super.initViews();
        // Configured before refreshData so that an empty first result already has its message and
        // image.
        getOrCreateHelper().setEmptyState(getString(R.string.state_empty_bill), R.drawable.empty_bill);
        getOrCreateHelper().setEmptyEnabled(true);
        refreshData();

    }


    @Override
    protected Observable<ResponseJson<UserBillBean>> requestPage(int page) {
        return ApiManager.getInstance().getUser().getUserBills(page);
    }

    @Override
    protected List convertData(Object data) {
        // Throws ClassCastException if the loaded object is not a UserBillBean.
        UserBillBean userBillBean = (UserBillBean) data;
        return bindSummary(userBillBean);
    }


    @Override
    protected BaseViewHolder createViewHolder(View parent, BaseListAdapter adapter, int type) {
        return createBillHolder(parent, adapter, type);
    }

    protected BillHolder createBillHolder(View parent, BaseListAdapter adapter, int type) {
        return new BillHolder(R.layout.adapter_my_bill, parent, adapter, type);
    }


    protected List<UserBillBean.BillBean> bindSummary(UserBillBean userBillBean) {
        // Rewritten on every conversion, so the header shows the totals from the most recently
        // converted response.
        myBillSpendTv.setText(userBillBean.getBuyTotalMoney());
        myBillProfitTv.setText(userBillBean.getSaleTotalMoney());
        return userBillBean.getData();
    }

    @Override
    protected void onItemClicked(View view, int id, int position) {

    }


}
