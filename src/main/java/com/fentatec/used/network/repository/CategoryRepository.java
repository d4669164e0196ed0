package com.fentatec.used.network.repository;

import android.text.TextUtils;

import com.text.codec.runtime.util.StringDecoder;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.App;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryListData;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.CatDataSaveEvent;
import com.fentatec.used.support.utils.PreferenceUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryRepository {

    private static CategoryRepository instance;

    private CategoryRepository() {
        BusProvider.register(this);
    }

    public static CategoryRepository getInstance() {
        if (instance == null) {
            instance = new CategoryRepository();
        }
        return instance;
    }

    public void syncCategories(final CategoryCallback callback) {

        PreferenceUtils.getLong2(App.instance.getApplicationContext(), StringDecoder.decode(""),0L);
        final List<CategoryParent> categories = loadCategories();
        Long cacheTimeStamp = 0L;
        if (callback != null && categories != null && (categories == null || categories.size() != 0)) {
            if (callback != null) {
                if (categories.size() > 0) {
                    callback.onLoaded(categories);
                } else {
                    callback.onEmpty();
                }
            }
        } else {
            ApiManager.getInstance().getCommon()
                    .getProductCategoriesSince(cacheTimeStamp.longValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseJson<CategoryListData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onEmpty();
                            }
                            Logger.e(e.getMessage(), new Object[0]);
                        }

                        @Override
                        public void onNext(ResponseJson<CategoryListData> outServiceData) {
                            if (outServiceData.getData() != null && outServiceData.getData().list.size() > 0) {
                                if (callback != null) {
                                    callback.onLoaded(outServiceData.getData().list);
                                }
                                saveCategories(outServiceData.getData().list);
                            } else {
                                if (categories != null && categories.size() > 0) {
                                    if (callback != null) {
                                        callback.onLoaded(categories);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onEmpty();
                                    }
                                }
                            }

                        }
                    });
        }
    }

    public void saveCategories(List<CategoryParent> categories) {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(CategoryParent.class).execute();
            new Delete().from(Category.class).execute();
            new Delete().from(CategoryTag.class).execute();
            for (CategoryParent cat : categories) {
                if (cat.child != null) {
                    for (Category c : cat.child) {
                        if (c.getTags() != null) {
                            for (CategoryTag t : c.getTags()) {
                                t.setCid(c.getMId());
                                t.save();
                            }
                            c.save();
                        }
                    }
                    cat.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            BusProvider.getInstance().post(new CatDataSaveEvent(categories));

            ActiveAndroid.endTransaction();
        }
    }

    public static List<CategoryParent> loadCategories() {
        return new Select().from(CategoryParent.class).execute();
    }

    /**
     * 根据分类ID来查找分类名称
     */
    public static String getCategoryName(String cateId) {
        CategoryParent parent = new Select().from(CategoryParent.class)
                .where(Cache.getTableName(CategoryParent.class) + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode(""), cateId)
                .executeSingle();
        String catName = null;
        if (parent != null) {
            if (!TextUtils.isEmpty(parent.name)) {
                catName = parent.name;
            }
        }

        //如果一级分类为空，那么从二级分类查起
        if (parent == null || TextUtils.isEmpty(parent.name)) {
            Category category = new Select().from(Category.class)
                    .where(Cache.getTableName(Category.class) + StringDecoder.decode("") + StringDecoder.decode("")
                            + StringDecoder.decode(""), cateId)
                    .executeSingle();
            if (category != null) {
                Logger.e(StringDecoder.decode(""), new Object[0]);
                catName = category.name;
            }
        }
        return catName;
    }

    /**
     * 根据分类ID，查找相关分类
     */
    public static Category findCategory(String cateId) {
        Category category = new Select().from(CategoryParent.class)
                .where(Cache.getTableName(CategoryParent.class) + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode(""), cateId)
                .executeSingle();
        if (category == null) {
            category = new Select().from(Category.class)
                    .where(Cache.getTableName(Category.class) + StringDecoder.decode("") + StringDecoder.decode("")
                            + StringDecoder.decode(""), cateId)
                    .executeSingle();
            if (category == null) {
                category = null;
            }
        }
        return category;
    }

    public interface CategoryCallback {
        void onEmpty();

        void onLoaded(List<CategoryParent> categories);
    }
}
