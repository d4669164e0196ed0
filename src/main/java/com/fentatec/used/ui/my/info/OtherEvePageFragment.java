/*
 * Shows the rates a given user has received, reusing BaseRvFragment's list handling: initViews
 * reads the user id, prepares the EveRes that every row holder shares, then triggers the first
 * load. Each load fetches the user's full rate list and hands it to EveViewHolder rows; taps on
 * rows do nothing.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.EveBean;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.EveViewHolder;

import java.util.List;

import rx.Observable;

/**
 * 一个用户收到的评价（GET user/{id}/rate，不分页）
 */
public class OtherEvePageFragment extends BaseRvFragment {

    static final String ARG_USER_ID = "userId";

    private String userId;
    private EveRes eveRes;

    public static void start(Activity activity, String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        CommonFragmentActvity.startWithArguments(activity, OtherEvePageFragment.class.getName(),
                activity.getString(R.string.judge_title), args);
    }

    @Override
    protected void initViews() {
        userId = getArguments().getString(ARG_USER_ID);
        // Built before super.initViews() and before any row exists, since createViewHolder passes
        // this same instance to each holder.
        eveRes = new EveRes(getActivity(), userId);
        super.initViews();
        refreshData();
    }

    @Override
    protected Observable<ResponseJson<List<EveBean>>> requestPage(int page) {
        return ApiManager.getInstance().getUser().getUserRates(userId);
    }

    @Override
    protected List convertData(Object data) {
        // Unchecked cast: the response payload is expected to be the List<EveBean> requested
        // above.
        return (List<EveBean>) data;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return new EveViewHolder(eveRes, R.layout.adapter_eve, itemView, adapter, viewType);
    }

    @Override
    protected void onItemClicked(View view, int position, int type) {
    }
}
