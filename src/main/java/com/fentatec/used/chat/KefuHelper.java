package com.fentatec.used.chat;

import android.content.Context;
import android.view.View;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ConfigH5;
import com.fentatec.used.network.model.IMConfig;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.view.ProgressDialog;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.ui.message.ChatActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KefuHelper {

    private static KefuHelper instance;

    private static IMConfig cachedImConfig;
    private static ConfigH5.H5Bean cachedH5Config;

    public static KefuHelper getInstance() {
        if (instance == null)
            instance = new KefuHelper();
        return instance;
    }

    public void loadH5Config(View view, final H5Launcher.H5ConfigCallback callback) {
        if (cachedH5Config == null) {
            final ProgressDialog dialog = new ProgressDialog(view.getContext());
            dialog.setMessage(com.strings.codec.core.util.StringDecoder.decode(""));
            dialog.show();
            ApiManager.getInstance().getCommon().getH5Config().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseJson<ConfigH5>>() {
                @Override
                public void onCompleted() {
                    if (dialog != null) dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    if (dialog != null) dialog.dismiss();
                    com.orhanobut.logger.Logger.d(e.getMessage(), new Object[0]);
                }

                @Override
                public void onNext(ResponseJson<ConfigH5> responseJson) {
                    if (responseJson.getData() != null) {
                        if (dialog != null) dialog.dismiss();
                        cachedH5Config = responseJson.getData().getH5();
                        callback.onConfigLoaded(cachedH5Config);
                    }
                }
            });
        } else {
            callback.onConfigLoaded(cachedH5Config);
        }
    }

    public void loadKefuConfig() {
        ApiManager.getInstance().getCommon().getH5Config().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseJson<ConfigH5>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.d(e.getMessage(), new Object[0]);
            }

            @Override
            public void onNext(ResponseJson<ConfigH5> responseJson) {
                if (responseJson.getData() != null) {
                    cachedH5Config = responseJson.getData().getH5();
                    PreferenceUtils.getEditor().putBoolean(com.strings.codec.core.util.StringDecoder.decode(""), responseJson.getData().getTwoBanner() == 1).commit();
                    saveIds(responseJson.getData().getKfUserId());
                }
            }
        });
    }

    private void saveIds(int[] ids) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ids.length; i++) {
            stringBuffer.append(ids[i]);
            if(i!=ids.length-1){
                stringBuffer.append(com.strings.codec.core.util.StringDecoder.decode(""));
            }
        }

        PreferenceUtils.putString2(App.instance.getApplicationContext(), com.strings.codec.core.util.StringDecoder.decode(""), stringBuffer.toString());
    }

    public boolean isTwoBanner() {
        return PreferenceUtils.getPreferences(App.instance).getBoolean(com.strings.codec.core.util.StringDecoder.decode(""), false);
    }


    public void openKefuChat(final View v, final ProductBean productBean, final String from) {
        if (cachedImConfig == null) {
            final ProgressDialog dialog = new ProgressDialog(v.getContext());
            dialog.setMessage(v.getContext().getString(R.string.im_kefu_loadingdata));
            dialog.show();
            ApiManager.getInstance().getCommon().getImConfig()
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewSubscriber<ResponseJson<IMConfig>>(v.getContext()) {
                        @Override
                        public void onResult(ResponseJson<IMConfig> respModel) {
                            if (v != null) {
                                cachedImConfig = respModel.getData();
                                startChat(v.getContext(), productBean, cachedImConfig, from);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (dialog != null) dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (dialog != null) dialog.dismiss();
                        }
                    });
        } else {
            startChat(v.getContext(), productBean, cachedImConfig, from);
        }
    }

    private static void startChat(Context mContext, ProductBean productBean, IMConfig config, String from) {
        ChatActivity.start(mContext, productBean, new IMConversation.IMUser(config.getUserId(), config.getNickName(), config.getAvatar()), from);
    }
}
