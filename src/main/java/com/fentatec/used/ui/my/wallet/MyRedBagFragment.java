package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.text.codec.util.StringDecoder;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.RedBagBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.RegBagViewHolder;

import java.util.List;

import rx.Observable;

public class MyRedBagFragment extends BaseRvFragment {


    public static final int REQUEST_CODE_REDBAG = 12321;

    private String filter;

    @Override
    protected BaseViewHolder createViewHolder(View parent, BaseListAdapter adapter, int viewType) {
        return createViewHolder2(parent, adapter, viewType);
    }

    @Override
    protected List convertData(Object object) {
        return extractRedBags((PageDataBean<RedBagFormatBean>) object);
    }

    @Override
    protected String getTitleActionText() {
        return getString(R.string.action_explain);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            if (getArguments().getString(StringDecoder.decode(""), null) != null) {
                filter = getArguments().getString(StringDecoder.decode(""), null);
            }
        }
        getOrCreateHelper().setEmptyState(getString(R.string.state_empty_my_redbag), R.drawable.empty_my_redbag);
        setupTitleAction();
        refreshData();
        final TextView titleAction = (TextView) ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(123);
        titleAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Launcher.openCouponRule(titleAction);
            }
        });
    }

    @Override
    protected void onItemClicked(View view, int position, int type) {
        if (!TextUtils.isEmpty(filter)) {
            RedBagBean bean = (RedBagBean) createAdapter().getItem(position);
            if (bean.getCanUse().equals(StringDecoder.decode(""))&&bean.getStatus().equals(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), (RedBagBean) createAdapter().getItem(position));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        }
    }


    @Override
    protected Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> requestPage(int page) {
        if (TextUtils.isEmpty(filter)) {
            return ApiManager.getInstance().getUser().getCoupons(page);
        } else {
            return ApiManager.getInstance().getUser().getCouponsByOrder(page, filter);
        }
    }

    protected List<RedBagFormatBean> extractRedBags(PageDataBean<RedBagFormatBean> bean) {
        return bean.getData();
    }

    protected RegBagViewHolder createViewHolder2(View parent, BaseListAdapter adapter, int viewType) {
        return new RegBagViewHolder(R.layout.adapter_my_redbag, parent, adapter, viewType);
    }

    public static void launch(Activity activity) {
        CommonFragmentActvity.start(activity, MyRedBagFragment.class.getName(), activity.getString(R.string.my_redbag_title));
    }

    public static void launchWithFilter(Activity activity, String filter) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), filter);
        CommonFragmentActvity.startForResultWithCode(activity, MyRedBagFragment.class.getName(), activity.getString(R.string.can_use_regbag_title), bundle, REQUEST_CODE_REDBAG);
    }
}
