package com.fentatec.used.network.repository;

import com.text.codec.runtime.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.App;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.RightAgeData;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RightAgeRepository {

    private static RightAgeRepository instance;

    private static String cacheKey = StringDecoder.decode("");

    private RightAgeRepository() {
    }

    public static RightAgeRepository getInstance() {
        if (instance == null) {
            instance = new RightAgeRepository();
        }
        return instance;
    }

    public void syncRightAge() {

        ApiManager.getInstance().getCommon()
                .getSuitableAge()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ResponseJson<RightAgeData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage(), new Object[0]);
                    }

                    @Override
                    public void onNext(ResponseJson<RightAgeData> outServiceData) {
                        if (outServiceData != null) {
                            RightAgeData data = outServiceData.getData();
                            if (data != null) {
                                if (!ValidateUtils.isListEmpty(data.data)) {
                                    StringBuffer sb = new StringBuffer();
                                    for (String str : data.data) {
                                        sb.append(str).append(StringDecoder.decode(""));
                                    }
                                    sb.deleteCharAt(sb.length() - 1);
                                    PreferenceUtils.putString2(App.instance, cacheKey, sb.toString());
                                }
                            }
                        }
                    }
                });
    }

    public List<String> getCachedAges() {
        String cachedAgesStr = PreferenceUtils.getString2(App.instance, cacheKey, "");
        List<String> ages = new ArrayList<>();
        String[] agesStr = cachedAgesStr.split(StringDecoder.decode(""));
        for (String age : agesStr) {
            ages.add(age);
        }

        return ages;
    }
}
