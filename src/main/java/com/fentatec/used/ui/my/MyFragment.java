package com.fentatec.used.ui.my;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.stringguard.core.runtime.codec.StringDecoder;
import com.activeandroid.query.Select;
import com.squareup.otto.Subscribe;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.fentatec.used.R;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ConfigH5;
import com.fentatec.used.network.model.ShareInfoBean;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.network.model.structure.DeckData;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LikeEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.otto.ProductOrderEvent;
import com.fentatec.used.support.otto.UserinfoUpdateEvent;
import com.fentatec.used.support.otto.zmxyScoreEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.ui.my.info.CheckZmxyScoreFragment;
import com.fentatec.used.ui.my.info.MyEditInfoFragment;
import com.fentatec.used.ui.my.info.OtherEvePageFragment;
import com.fentatec.used.ui.my.info.ZmxyMobileSureFragment;
import com.fentatec.used.ui.my.settting.SettingFragment;
import com.fentatec.used.ui.my.trade.MyProductFavFragment;
import com.fentatec.used.ui.my.trade.MyProductPublishedActivity;
import com.fentatec.used.ui.my.trade.MyTradeFragment;
import com.fentatec.used.ui.my.wallet.MyRedBagFragment;
import com.fentatec.used.ui.my.wallet.MyWalletFragment;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends BaseSettingFragment {

    @BindView(R.id.ll_me)
    LinearLayout ll_me;

    private UnoauthTipPopup helper = null;

    private boolean loadOnStart = true;

    private TextView rightTv;
    private ShareInfoBean shareInfo;
    private ImageView rightArrowIv;
    private TextView blowTv;

    private boolean itemsAdded = false;

    @Override
    protected int getLayoutId2() {
        return R.layout.item_me_bottom;
    }

    @Override
    public void onClick(View v) {
        switch ((int) v.getTag()) {
            case zmxyItemPos:
                if (!TextUtils.isEmpty(zmxyErrorMessage)) {
                    showToast(zmxyErrorMessage);
                    rightTv.setText(StringDecoder.decode(""));
                    rightTv.setVisibility(View.VISIBLE);
                    rightArrowIv.setVisibility(View.GONE);
                    zmxyErrorMessage = null;
                } else if (zmxyAuthorized) {//已经认证显示当前芝麻分
                    CheckZmxyScoreFragment.startWithScore(getActivity(), Integer.parseInt(userInfo.getZmxyScore()));
                } else {
                    //手机号确认
                    ZmxyMobileSureFragment.launchZmxyMobileSure(getActivity(), userInfo.mobile);
                }
                break;
            case walletItemPos:
                if(checkLogin(0)) {
                    openPage(MyWalletFragment.class.getName(), res_text_list[1]);
                }
                break;
            case redBagItemPos:
                if(checkLogin(0)) {
                    openPage(MyRedBagFragment.class.getName(), res_text_list[2]);
                }
                break;
            case helpItemPos:
                //跳转帮助中心

                H5Launcher.openHelp(v);
                break;
            case shareItemPos: //跳转分享给好友

                KefuHelper.getInstance().loadH5Config(v ,new H5Launcher.H5ConfigCallback() {
                    @Override
                    public void onConfigLoaded(ConfigH5.H5Bean h5Configs) {
                        DialogHelper.createShareDialog(getActivity(), buildShareInfo(h5Configs), null).show();
                    }
                });
                break;
        }
    }

    /**
     * 分享内容
     */
    private ShareInfoBean buildShareInfo(ConfigH5.H5Bean bean) {
        if(shareInfo == null) {
            shareInfo = new ShareInfoBean();
            shareInfo.setTitle(getString(R.string.share_app_title));
            shareInfo.setDescription(getString(R.string.share_app_content));
            shareInfo.setImage(getString(R.string.share_app_img));
            shareInfo.setUrl(bean.getAppShare());
        }
        return shareInfo;
    }

    Userinfo userInfo;

    private boolean zmxyAuthorized = false;
    private String zmxyErrorMessage = null;
    private final int zmxyItemPos = 0;
    private final int walletItemPos = 1;
    private final int redBagItemPos = 2;
    private final int helpItemPos = 3;
    private final int shareItemPos = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        eventBusRegistered = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        inflater = LayoutInflater.from(getActivity());
        if (PreferenceUtils.isLoggedIn(getActivity())) {
            loadUserFromCache();
        } else {
            showGuestView();
        }
        setupRefresh();
    }

    private void loadZmxyScore() {
        subscribeResponse(ApiManager.getInstance().getCommon().getZmScore(), new ViewSubscriber<Integer>(getActivity()) {
            @Override
            public void onResult(Integer score) {
                BusProvider.getInstance().post(new zmxyScoreEvent(score));
            }

            @Override
            public void onError(Throwable e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    zmxyErrorMessage = e.getMessage().replaceAll(StringDecoder.decode(""), "");
                }
                BusProvider.getInstance().post(new zmxyScoreEvent(-10000));
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private void setupRefresh() {
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(MyFragmentRefreshListener.create(this));
    }

    String userId;

    final void refreshData() {
        loadUserFromCache();
    }

    private void loadUserFromCache() {
        SharedPreferences userPref = PreferenceUtils.getPreferences(getActivity());
        userId = userPref.getString(StringDecoder.decode(""), "");
        Logger.d(StringDecoder.decode("")+ userId);
        if (!TextUtils.isEmpty(userId)) {
            loadLocalUser(userId);
            subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), newUserSubscriber());
        }
    }

    private void loadLocalUser(final String userId) {
        Observable.create((Observable.OnSubscribe<Userinfo>) subscriber -> {
            subscriber.onNext(queryUser(userId));
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Userinfo>() {
                @Override
                public void onNext(Userinfo value) {
                    onUserLoaded(value);
                }

                public void onUserLoaded(Userinfo user) {
                    userInfo = user;
                    if (user != null) {
                        showUser(userInfo);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
    }

    private Userinfo queryUser(String userId) {
        return new Select().from(Userinfo.class).where(StringDecoder.decode(""), userId).executeSingle();
    }

    @BindView(R.id.usr_deal_av)
    ImageView usrDealAv;
    @BindView(R.id.user_login_tv)
    TextView userLoginTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_id_tv)
    TextView userIdtv;
    @BindView(R.id.user_deal_count_tv)
    TextView userDealCountTv;
    @BindView(R.id.user_eve_tv)
    TextView userEveCountTv;
    @BindView(R.id.user_good_reputation_tv)
    TextView userGoodReputationTv;

    @BindView(R.id.publish_num)
    TextView publishNumTv;
    @BindView(R.id.buyed_num)
    TextView buyedNumTv;
    @BindView(R.id.sold_num)
    TextView soldNumTv;
    @BindView(R.id.fav_num)
    TextView favNumTv;

    @BindView(R.id.fl_whole)
    FrameLayout fl_whole;

    @BindView(R.id.ll_eve)
    LinearLayout ll_eve;


    private void showUser(Userinfo userInfo) {
        ImgLoader.loadAvatar(getActivity(), usrDealAv, userInfo.getAvatar());
        userNameTv.setText(userInfo.getUsername());
        userIdtv.setVisibility(View.VISIBLE);
        userIdtv.setText(getString(R.string.format_my_id, userInfo.getUid()));
        showTradeStats(userInfo);
        showCounts(userInfo);
        initContent();
    }

    private void showTradeStats(Userinfo userInfo) {
        userDealCountTv.setText(getString(R.string.format_my_deal_count, userInfo.getTrading()));
        userEveCountTv.setText(getString(R.string.format_my_evaluate_count, userInfo.getEvaluate()));

        showReputation(userInfo);
    }

    private void showCounts(Userinfo userInfo) {
        publishNumTv.setText(String.valueOf(userInfo.publishNum));
        buyedNumTv.setText(String.valueOf(userInfo.buyNum));
        soldNumTv.setText(String.valueOf(userInfo.sellNum));
        favNumTv.setText(String.valueOf(userInfo.likeNum));
    }

    private void showReputation(Userinfo userInfo) {
        int rate = 0;
        if (!userInfo.getEvaluate().equals(StringDecoder.decode(""))) {
            rate = (Integer.parseInt(userInfo.getPraise()) * 100) / (Integer.parseInt(userInfo.getEvaluate()));
        }

        userGoodReputationTv.setText(getString(R.string.format_my_good_reputation_count, rate + StringDecoder.decode("")));
    }

    private void showGuestView() {
        ll_eve.setVisibility(View.GONE);
        userNameTv.setText(StringDecoder.decode(""));
    }

    private ViewSubscriber<DeckData<Userinfo>> userSubscriber;

    @BindArray(R.array.list_my_index)
    String[] res_text_list;

    @Override
    public void initContent() {
        if(!itemsAdded) {
            View firstItem = createItemView(
                    new SettingItem(res_text_list[0], R.drawable.me_bottom_zhima, R.drawable.ic_right_arrow),
                    zmxyItemPos);
            ll_me.addView(firstItem);
            rightTv = (TextView) firstItem.findViewById(R.id.me_settingitem_right_tv);
            rightArrowIv = (ImageView) firstItem.findViewById(R.id.me_settingitem_right_iv);
            blowTv = (TextView) firstItem.findViewById(R.id.me_settingitem_blow_tv);
            if (userInfo.getZmxyScore().equals(StringDecoder.decode(""))) {
                rightTv.setText(StringDecoder.decode(""));
                rightTv.setVisibility(View.VISIBLE);
                rightArrowIv.setVisibility(View.GONE);
                showBlowTv();
            } else {
                rightArrowIv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                hideBlowTv();
            }
            ll_me.addView(createSpaceView());
            ll_me.addView(createItemView(new SettingItem(res_text_list[1], R.drawable.me_wallet_ic, R.drawable.ic_right_arrow), walletItemPos));
            ll_me.addView(createDividerView());
            ll_me.addView(createItemView(new SettingItem(res_text_list[2], R.drawable.ic_my_redbag, R.drawable.ic_right_arrow), redBagItemPos));
            ll_me.addView(createDividerView());
            ll_me.addView(createItemView(new SettingItem(res_text_list[3], R.drawable.me_bottom_help, R.drawable.ic_right_arrow), helpItemPos));
            ll_me.addView(createSpaceView());
            ll_me.addView(createItemView(new SettingItem(res_text_list[4], R.drawable.me_bottom_share_app, R.drawable.ic_right_arrow), shareItemPos));
            ll_me.addView(createSpaceView());

            ll_me.addView(createSpaceView());
            itemsAdded = true;
        }
    }

    private void logUserMessage() {
        new ViewSubscriber<Userinfo>(getActivity()){

            @Override
            public void onResult(Userinfo userInfo) {
                Logger.d(StringDecoder.decode("") + userInfo.getMsg());
            }
        };
    }

    @OnClick({R.id.ll_pulished, R.id.ll_buyed, R.id.ll_sold, R.id.ll_fav, R.id.usr_deal_av})
    void click(View view) {
        if(!checkLogin(0)){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_pulished:
                Intent intent = new Intent(getActivity(), MyProductPublishedActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_buyed:
                openPageWithArg(MyTradeFragment.class.getName(), getString(R.string.my_buyed_product), StringDecoder.decode(""));
                break;
            case R.id.ll_sold:
                openPageWithArg(MyTradeFragment.class.getName(), getString(R.string.my_sold_product), StringDecoder.decode(""));
                break;
            case R.id.ll_fav:
                openPage(MyProductFavFragment.class.getName(), getString(R.string.my_fav_product));
                break;
            case R.id.usr_deal_av:
                MyEditInfoFragment.start(getActivity(), userInfo);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_eve)
    void toWatchEve() {
        OtherEvePageFragment.start(getActivity(), userInfo.getUid());
    }

    @OnClick(R.id.iv_setting)
    void toSetting() {
        SettingFragment.start(getActivity(), userInfo);
    }

    private ViewSubscriber newUserSubscriber (){
        return userSubscriber = new ViewSubscriber<DeckData<Userinfo>>(getActivity()) {
            @Override
            public void onResult(DeckData<Userinfo> deckData) {
                userInfo = deckData.getData();
                showUser(userInfo);
                SessionUtils.saveLogin(getActivity(), userInfo);
                refreshLayout.setRefreshing(false);
                loadZmxyScore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.setRefreshing(false);
            }
        };
    }

    @Subscribe
    public void updateScore(zmxyScoreEvent valueEvent) {
        if (valueEvent.Score == -10000) { //获取芝麻分失败
            userInfo.setIszm(StringDecoder.decode(""));
            zmxyAuthorized = false;
            SessionUtils.saveLogin(getActivity(), userInfo);
            rightTv.setText(StringDecoder.decode(""));
            rightTv.setVisibility(View.VISIBLE);
            rightArrowIv.setVisibility(View.GONE);
            showBlowTv();
        } else if (valueEvent.Score == 0) {//分值为0
            userInfo.setIszm(StringDecoder.decode(""));
            zmxyAuthorized = false;
            SessionUtils.saveLogin(getActivity(), userInfo);
            rightTv.setText(StringDecoder.decode(""));
            rightTv.setVisibility(View.VISIBLE);
            rightArrowIv.setVisibility(View.GONE);
            showBlowTv();
        } else {//正常分值为区间
            userInfo.setZmxyScore(String.valueOf(valueEvent.Score));
            userInfo.setIszm(StringDecoder.decode(""));
            Logger.d(StringDecoder.decode("") + userInfo.getIszm());
            SessionUtils.saveLogin(getActivity(), userInfo);
            zmxyAuthorized = true;
            rightTv.setVisibility(View.GONE);
            rightArrowIv.setVisibility(View.VISIBLE);
            hideBlowTv();
        }
    }

    @Subscribe
    public void afterLogin(LoginedEvent event) {
        ll_eve.setVisibility(View.VISIBLE);
        Logger.d(StringDecoder.decode("") + event.type);
        userInfo = event.userinfo;
        if(event.userinfo.getMobile()!=null){
            showUser(event.userinfo);
        }
        loadUserFromCache();
    }

    @Subscribe
    public void toCallSaveInfo(UserinfoUpdateEvent event) {
        if (event.info != null) {
            Logger.d(StringDecoder.decode("")+ event.info.getAvatar());
            userInfo = event.info;
            SessionUtils.saveLogin(getActivity(), event.info);
            showUser(event.info);
        }
    }

    @Subscribe
    public void refreshTrade(OrderStateEvent event) {
        if (event.type == 1) {
            switch (event.state) {
                case 0:
                    subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), newUserSubscriber());
                    break;
                case 1:
                    subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), newUserSubscriber());
                    break;
                case 2:
                    subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), newUserSubscriber());
                    break;
                case 3:
                    subscribeResponse(ApiManager.getInstance().getUser().getUserInfo(userId), newUserSubscriber());
                    break;
            }
        }
    }

    @Subscribe
    public void refreshFav(LikeEvent event) {
        userInfo.likeNum += (event.isLike ? 1 : -1);
        favNumTv.setText(String.valueOf(userInfo.likeNum));
        SessionUtils.saveLogin(getActivity(), userInfo);
    }

    @Subscribe
    public void refreshPublish(ProductEditEvent event) {
        userInfo.publishNum += (event.editType.equals(StringDecoder.decode("")) ? 1 : 0);
        publishNumTv.setText(String.valueOf(userInfo.publishNum));
        SessionUtils.saveLogin(getActivity(), userInfo);
    }

    @Subscribe
    public void refreshBuy(ProductOrderEvent event) {
        userInfo.buyNum += 1;
        buyedNumTv.setText(String.valueOf(userInfo.buyNum));
        SessionUtils.saveLogin(getActivity(), userInfo);
    }

    public void showBlowTv() {
        blowTv.setVisibility(View.VISIBLE);
    }

    public void hideBlowTv() {
        blowTv.setVisibility(View.GONE);
    }

}
