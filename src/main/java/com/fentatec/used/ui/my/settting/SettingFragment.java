package com.fentatec.used.ui.my.settting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.rxjava.RxObserver;
import com.rxjava.rxlibrary.rxjava.transform.RxSchedulers;
import com.fentatec.used.R;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.CacheUtils;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.view.ProgressDialog;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.my.BaseSettingFragment;
import com.fentatec.used.ui.my.info.MyEditInfoFragment;
import com.fentatec.used.ui.my.info.ZmxyMobileSureFragment;
import com.strings.text.decoder.util.StringDecoder;

import rx.Observable;
import rx.Subscriber;

/**
 * 设置
 */

public class SettingFragment extends BaseSettingFragment {


    @BindArray(R.array.list_setting)
    String[] res_text_list;

    private final int itemEditInfo = 0;
    private final int itemZmxyAuth = 1;
    private final int itemClearCache = 2;
    private final int itemAbout = 3;

    private Userinfo userInfo;

    @BindView(R.id.btn_logout)
    Button mLogoutBtn;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initContent() {
        userInfo=getArguments().getParcelable(StringDecoder.decode(""));
        ll_setting.addView(createSpaceView());
        ll_setting.addView(createItemView(new BaseSettingFragment.SettingItem(res_text_list[0],R.drawable.ic_right_arrow), itemEditInfo));
        ll_setting.addView(createDividerView());
        ll_setting.addView(createItemView(new BaseSettingFragment.SettingItem(res_text_list[1],R.drawable.ic_right_arrow), itemZmxyAuth));
        ll_setting.addView(createDividerView());
        try {
            ll_setting.addView(createItemView(new BaseSettingFragment.SettingItem(res_text_list[2],R.drawable.btn_clear_cache), itemClearCache));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_setting.addView(createDividerView());
        ll_setting.addView(createItemView(new BaseSettingFragment.SettingItem(res_text_list[3],R.drawable.ic_right_arrow), itemAbout));
        if (PreferenceUtils.isLoggedIn(getActivity())) {
            mLogoutBtn.setVisibility(View.VISIBLE);
        } else {
            mLogoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_me_bottom;
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        showProgressDialog(R.string.login_outing);
        SessionUtils.logoutAsync(getContext(), SettingLogoutListener.create(this));
    }

    final void onLogoutSuccess() {
        dismissProgressDialog();
        SessionUtils.navigateToMain(getContext());
    }

    private void requestLogout() {
        ViewSubscriber<BaseModel> logoutViewSubscriber = new ViewSubscriber<BaseModel>(getContext()) {
            @Override
            public void onResult(BaseModel model) {
                com.orhanobut.logger.Logger.d((Object) StringDecoder.decode(""));
            }
        };

        // UserApi declares no logout endpoint; the sign-out that exists is SessionUtils.logoutAsync
        SessionUtils.logoutAsync(getContext(), SettingLogoutListener.create(this));
    }

    @Override
    public void onClick(View v) {
        switch ((Integer) v.getTag()) {
            case itemEditInfo:
                MyEditInfoFragment.start(getActivity(),userInfo);
                break;
            case itemZmxyAuth:
                if (userInfo.getIszm().equals(StringDecoder.decode(""))) {
                    openPage(ZmxyCancelHelpFragment.class.getName(), res_text_list[itemZmxyAuth]);
                } else {
                    ZmxyMobileSureFragment.launchZmxyMobileSure(getActivity(),userInfo.mobile);
                }
                break;
            case itemClearCache:
                final ProgressDialog progressDialog=new ProgressDialog(getActivity());
                progressDialog.setTitle(StringDecoder.decode(""));
                progressDialog.show();
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> o) {
                        Glide.get(getContext()).clearDiskCache();
                        CacheUtils.clearCache(getContext());
                        o.onCompleted();
                    }
                })
                        .compose(RxSchedulers.<Void>ioToMain())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void onCompleted() {
                                progressDialog.dismiss();
                                showToast(StringDecoder.decode(""));
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                showToast(StringDecoder.decode(""));
                            }
                        });
                break;
            case itemAbout:
                openPage(AboutUsFragment.class.getName(), res_text_list[itemAbout]);
                break;
        }
    }

    public static void start(Activity mActivity, Userinfo userinfo) {
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode(""), userinfo);
        CommonFragmentActvity.startWithArguments(mActivity, SettingFragment.class.getName(), StringDecoder.decode(""), args);
    }
}
