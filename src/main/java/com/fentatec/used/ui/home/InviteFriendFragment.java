/*
 * Shows the invite screen: a header with rules, reward totals and a share button, over a list of
 * invited users and their coupons. A single getInvite request fills the header through
 * bindInviteData inside extractInviteUsers and returns the user list. initHeadView must run before
 * data arrives, because the header fields stay null until then. A LoginedEvent clears the share
 * state, sets showShareAfterLoad and reloads, so bindInviteData opens the share dialog once fresh
 * share info arrives.
 */
package com.fentatec.used.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.InviteBean;
import com.fentatec.used.network.model.ShareInfoBean;
import com.fentatec.used.support.list.RecyclerController;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.webBrowser.WebViewActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import rx.Observable;

public class InviteFriendFragment extends BaseRvFragment {
    RelativeLayout realHeadLayout;
    TextView ruleTextView;
    TextView giftTextView;
    TextView ruleEntryTextView;
    TextView inviteSuccessTextView;
    TextView inviteGiftTextView;
    ImageButton handOutButton;

    View headView;
    @BindView(R.id.invite_root)
    LinearLayout mRootView;

    ShareInfoBean shareInfo;
    String ruleUrl;
    Dialog shareDialog;
    boolean showShareAfterLoad;

    protected
    @Override
    List convertData(Object response) {
        final InviteBean bean = (InviteBean)response;
        return extractInviteUsers(bean);
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return createInviteViewHolder(itemView, adapter, viewType);
    }

    public static void launch(Context context) {
        CommonFragmentActvity.start(context, InviteFriendFragment.class.getName(), context.getString(R.string.invite_title));
    }

    @Override
    protected void initViews() {
        super.initViews();
        hasHeader = true;
        setBackgroundColorRes(R.color.transparent);
        onLoadPage(2,1);
        eventBusRegistered = true;
    }

    @Override
    protected void setupHelper(RecyclerController helper) {
        super.setupHelper(helper);
        // The empty state uses its own layout, and the header is given a height of 150dp in
        // pixels.
        helper.setEmptyLayout(R.layout.layout_empty_invite);
        helper.setEmptyState(getString(R.string.invite_item_empty), 0);
        helper.setHeaderHeight(SystemUtils.dpToPx(getContext(), 150));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_friend;
    }

    @Override
    protected View getHeaderView() {
        initHeadView();
        return headView;
    }

    @Override
    protected void onItemClicked(View view, int position, int itemId) {

    }

    @Override
    protected Observable<ResponseJson<InviteBean>> requestPage(int page) {
        // The page number is not sent, so every load fetches the same full invite data.
        return ApiManager.getInstance().getUser().getInvite();
    }

    protected List<InviteBean.InviteUser> extractInviteUsers(InviteBean res) {
        bindInviteData(res);
        // The invite background is set only once data arrives.
        mRootView.setBackgroundResource(R.color.invite_bg);
        return res.inviteUser;
    }

    static public class InviteViewHolder extends BaseViewHolder {

        @BindView(R.id.avar_img)
        ImageView avarIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_got)
        TextView gotTv;
        @BindView(R.id.item_root)
        RelativeLayout mRoot;

        @Override
        public void setDate(Object data, int position, int viewType) {
            bindUser((InviteBean.InviteUser)data, position, viewType);
        }

        public InviteViewHolder(int layoutRes, View itemView, BaseListAdapter adapter, int viewType) {
            super(layoutRes, itemView, adapter, viewType);
        }

        public void bindUser(InviteBean.InviteUser ad, int position, int viewType) {
            ImgLoader.loadAvatar(getContext(), avarIv, ad.avatar);
            nameTv.setText(ad.nickname);
            gotTv.setText(getContext().getString(R.string.invite_got, ad.coupon));
            // The last row gets the shape_invite_bottom_helf_bg background and the others plain
            // white; both branches set it because holders are recycled.
            if (position == adapter.getDatas().size() - 1) {
                mRoot.setBackgroundResource(R.drawable.shape_invite_bottom_helf_bg);
            } else {
                mRoot.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    protected InviteViewHolder createInviteViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return new InviteViewHolder(R.layout.item_invite_friend, itemView, adapter, viewType);
    }

    void initHeadView() {
        // Inflated without a parent, so the base class attaches it as the list header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_invite_friend, null);
        realHeadLayout = findViewById(R.id.rl_real_head);
        ruleTextView = findViewById(R.id.tv_rule);
        giftTextView = findViewById(R.id.tv_gift);
        ruleEntryTextView = findViewById(R.id.tv_rule_entry);
        inviteSuccessTextView = findViewById(R.id.tv_invite_success);
        inviteGiftTextView = findViewById(R.id.tv_invite_gift);
        handOutButton = findViewById(R.id.btn_hand_out);
        handOutButton.setOnClickListener(this::onShareClick);
        ruleEntryTextView.setOnClickListener(this::openRule);
    }

    void onShareClick(View view) {
        // Needs both a login and loaded share info; if the user is not logged in, afterLogin later
        // reloads and shows the dialog.
        if (checkLogin(1) && null != shareInfo) {
            getShareDialog(shareInfo).show();
        }

    }

    void openRule(View view) {
        WebViewActivity.start(getContext(), "", ruleUrl);
    }

    private Dialog getShareDialog(ShareInfoBean bean) {
        // The dialog is built once with the first share info. Share data loaded later does not
        // change it until a login clears it.
        if (shareDialog == null) {
            shareDialog = DialogHelper.createRedBagShareDialog(getActivity(), bean, new UMShareListener() {

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtils.show(getContext(), getString(R.string.share_no_name_success));
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ToastUtils.show(getContext(), getString(R.string.share_no_name_fail));
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    // A cancelled share shows the same failure text as an error.
                    ToastUtils.show(getContext(), getString(R.string.share_no_name_fail));
                }
            });
        }
        return shareDialog;
    }

    void bindInviteData(InviteBean ad) {
        ruleTextView.setText(ad.text);
        giftTextView.setText(getString(R.string.invite_gift, ad.reward));
        shareInfo = ad.share;
        // The flag is consumed only once share info exists; if it is null, the flag stays set for
        // the next load.
        if (showShareAfterLoad && shareInfo != null) {
            showShareAfterLoad = false;
            getShareDialog(shareInfo).show();
        }
        inviteSuccessTextView.setText(getString(R.string.invite_success_num, ad.inviteNumber));
        inviteGiftTextView.setText(getString(R.string.invite_gift_num, ad.rewardTotal));
        ruleUrl = ad.ruleHtml;
    }

    // looks up views inside the inflated header
    private <T> T findViewById(int id) {
        // Unchecked cast: T comes from the assignment, so a view of another type fails there with
        // a ClassCastException.
        return (T)headView.findViewById(id);
    }

    @com.squareup.otto.Subscribe
    public void afterLogin(LoginedEvent event) {
        if (event.isMe(this)) {
            // Clearing the cached dialog makes the next one use the share data loaded after login.
            shareInfo = null;
            shareDialog = null;
            showShareAfterLoad = true;
            onLoadPage(2,1);
        }
    }
}
