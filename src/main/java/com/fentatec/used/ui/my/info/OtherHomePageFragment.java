/*
 * Shows another user's page as a list: a header inflated once for the user's details and a grid of
 * that user's products below it, loaded page by page through BaseRvFragment. initViews builds the
 * header, wires the title-bar report action, then starts two independent requests, one for the
 * profile and one for the first product page. The loaded Userinfo is kept in a field so the
 * header's score entry can use it; header taps open the rate list and score screens for the same
 * user id.
 */
package com.fentatec.used.ui.my.info;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.network.model.structure.DeckData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.UserHomePageHolder;

import java.util.List;

import rx.Observable;

/**
 * 他人主页：头部是用户资料（芝麻分、评价入口），下面是他在售的商品；标题栏可举报该用户。
 */
public class OtherHomePageFragment extends BaseRvFragment {

    static final String ARG_USER_ID = "userId";
    /**
     * Id of the title-bar action view; it is looked up only after setupTitleAction() has run.
     */
    private static final int ACTION_REPORT = 123;

    private String userId;
    private Userinfo userinfo;
    private HeadView headView;

    public static void launchOtherHomePage(Context context, String title, String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        CommonFragmentActvity.startWithArguments(context, OtherHomePageFragment.class.getName(), title, args);
    }

    @Override
    protected void initViews() {
        userId = getArguments().getString(ARG_USER_ID);
        // The header is inflated with no parent and created before super.initViews(), because
        // getHeaderView() dereferences headView.
        headView = new HeadView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_other_home_head, null));
        super.initViews();
        setupTitleAction();
        View reportAction = ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(ACTION_REPORT);
        reportAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportOtherFragment.start(getActivity(), userId);
            }
        });
        loadUserinfo();
        refreshData();
    }

    @Override
    protected String getTitleActionText() {
        return getString(R.string.my_report_user);
    }

    private void loadUserinfo() {
        // The result arrives asynchronously; until then userinfo stays null and the header shows
        // no user data.
        subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), new ViewSubscriber<DeckData<Userinfo>>(getActivity()) {
            @Override
            public void onResult(DeckData<Userinfo> deckData) {
                userinfo = deckData.getData();
                headView.bindUser(userinfo);
            }
        });
    }

    @Override
    protected View getHeaderView() {
        return headView.view;
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductBean>>> requestPage(int page) {
        // 不带 type：该用户在售的商品
        return ApiManager.getInstance().getUser().getProductsByUser(page, null, userId);
    }

    @Override
    protected List convertData(Object data) {
        // Only the item list inside the page wrapper reaches the adapter.
        return ((PageDataBean<ProductBean>) data).getData();
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return new UserHomePageHolder(R.layout.adapter_product_grid, itemView, adapter, viewType);
    }

    @Override
    protected void onItemClicked(View view, int position, int type) {
        ProductBean product = (ProductBean) createAdapter().getDatas().get(position);
        // The product id is a string that must parse as a decimal int, e.g. "1024" becomes 1024;
        // the trailing 0 is passed as is.
        BaseShopDetailViewFrag.launch(getActivity(), Integer.parseInt(product.getId()), 0);
    }

    /**
     * 列表头部：头像、昵称、ID、评价数和芝麻认证标记
     */
    class HeadView {
        final View view;

        @BindView(R.id.user_av)
        ImageView userAv;
        @BindView(R.id.rl_user)
        RelativeLayout userLayout;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.his_count)
        TextView hisEvaluateTv;
        @BindView(R.id.identified)
        ImageView iv_identified;

        HeadView(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        void bindUser(Userinfo user) {
            ImgLoader.loadAvatar(getActivity(), userAv, user.getAvatar());
            userNameTv.setText(user.getUsername());
            userIdTv.setText(getString(R.string.format_my_id, user.getUid()));
            hisEvaluateTv.setText(getString(R.string.format_my_evaluate_count, user.getEvaluate()));
            // Counts as identified only when the score is neither empty nor the string "0": null
            // or "" hides the mark, "0" hides it, "712" shows it.
            boolean identified = !TextUtils.isEmpty(user.getZmxyScore()) && !String.valueOf(0).equals(user.getZmxyScore());
            iv_identified.setVisibility(identified ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.ll_zhima)
        void toZhima() {
            // Taps before the profile request returns are ignored, since the score screen needs
            // the full Userinfo.
            if (userinfo != null) {
                CheckZmxyScoreFragment.startForUser(getActivity(), userinfo);
            }
        }

        @OnClick(R.id.ll_eve)
        void toEve() {
            // Needs only the id, so it works even before the profile has loaded.
            OtherEvePageFragment.start(getActivity(), userId);
        }
    }
}
