package com.fentatec.used.network.repository;

import com.text.codec.runtime.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.App;
import com.fentatec.used.Dao.AreaDao;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AreaData;
import com.fentatec.used.support.utils.PreferenceUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AreaRepository {

    private static AreaRepository instance;

    private AreaRepository() {
    }

    public static AreaRepository getInstance() {
        if (instance == null) {
            instance = new AreaRepository();
        }
        return instance;
    }

    public void syncAreas() {
        //从本地获取时间戳
        Long cacheTimeStamp = PreferenceUtils.getLong2(App.instance.getApplicationContext(), StringDecoder.decode(""),0L);

        //  如果是刚启动App，数据库中没有数据，重新获取数据
        if (AreaDao.countAll() == 0) {
            cacheTimeStamp = 0L;
        }
             ApiManager.getInstance().getCommon()
                     .getAreas(cacheTimeStamp)
                     .subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.newThread())
                     .subscribe(new Subscriber<ResponseJson<AreaData>>() {
                         @Override
                         public void onCompleted() {
                         }

                         @Override
                         public void onError(Throwable e) {
                             Logger.e(e.getMessage(), new Object[0]);
                         }

                         @Override
                         public void onNext(ResponseJson<AreaData> outServiceData) {
                             if (outServiceData.getData() != null && outServiceData.getData().area.size() > 0) {
                                 AreaDao.replaceAll(outServiceData.getData());
                                 PreferenceUtils.putLong2(App.instance.getApplicationContext(), StringDecoder.decode(""),outServiceData.getData().timeStamp);

                             }
                         }
                     });
    }
}
