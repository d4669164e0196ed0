package com.fentatec.used.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.hyphenate.chat.EMClient;
import com.fentatec.used.App;
import com.fentatec.used.chat.ChatConstants;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.ui.MainActivity;
import com.text.decoder.core.util.StringDecoder;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会话工具类，包括签名。
 */
public class SessionUtils {


    public static TreeMap<String, String> buildSignedParams() {
        ensureDeviceInfo();
        TreeMap<String, String> signedParams = new TreeMap<>();
        signedParams.put(StringDecoder.decode(""), ChatConstants.sessionValue);
        signedParams.put(StringDecoder.decode(""), ChatConstants.sessionKey);
        signedParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        signedParams.put(StringDecoder.decode(""), ChatConstants.sessionToken);
        signedParams.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        addPreferenceValue(signedParams);
        return signedParams;
    }

    public static void ensureDeviceInfo() {
        if (TextUtils.isEmpty(ChatConstants.sessionKey)) {
            String deviceKey = PreferenceUtils.getPreferences(App.instance)
                    .getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(deviceKey)) {
                deviceKey = DeviceInfo.getInstance(App.instance).getUniqueId();
                PreferenceUtils.getPreferences(App.instance)
                        .edit()
                        .putString(StringDecoder.decode(""), deviceKey)
                        .commit();
            }
            ChatConstants.sessionKey = deviceKey;
        }

        if (TextUtils.isEmpty(ChatConstants.sessionValue)) {
            ChatConstants.sessionValue = DeviceInfo.getApkChannel(App.instance);
            if (TextUtils.isEmpty(ChatConstants.sessionValue)) {
                ChatConstants.sessionValue = StringDecoder.decode("");
            }
        }

        if (TextUtils.isEmpty(ChatConstants.sessionToken)) {
            ChatConstants.sessionToken = SystemUtils.getVersionName(App.instance);
        }
    }

    /**
     * 添加自定义的字段
     */
    public static void addPreferenceValue(TreeMap<String, String> signedParams) {
        signedParams.put(StringDecoder.decode(""),
                PreferenceUtils.getPreferences(App.instance).getString(StringDecoder.decode(""), ""));
    }

    public static String getStoredValue() {
        return PreferenceUtils.getString2(App.instance, StringDecoder.decode(""), "");

    }

    /**
     * 保存登陆信息；写入到SharedPreferences中
     */
    public static void saveLogin(Activity activity, Userinfo userinfo) {
        // 登陆后保存uid到shareprefences中
        PreferenceUtils.getPreferences(activity).edit().putString(StringDecoder.decode(""), userinfo
                .uid).commit();
        if (!TextUtils.isEmpty(userinfo.mobile)) {
            PreferenceUtils.getPreferences(activity).edit().putString(StringDecoder.decode(""),
                    userinfo.mobile).commit();
        }
        ActiveAndroid.beginTransaction();
        try {
            userinfo.save();
            PreferenceUtils.getPreferences(activity).edit().putString(StringDecoder.decode(""), userinfo
                    .getUid()).commit();

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }


    }


    public static class CookieSaveInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            String cookie = originalResponse.header(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cookie)) {
                PreferenceUtils.getEditor().putString(StringDecoder.decode(""),
                        cookie).commit();
            }
            return originalResponse;
        }
    }

    public static class SignInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            TreeMap<String, String> params = buildSignedParams();
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (!request.method().equals(StringDecoder.decode(""))
                    && !request.method().equals(StringDecoder.decode(""))) {
                //添加参数
                for (String key : request.url().queryParameterNames()) {
                    String value = request.url().queryParameter(key);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, URLEncoder.encode(value.trim(), StringDecoder.decode("")));
                    }
                }
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    for (int i = 0; i < body.size(); i++) {
                        String name = body.encodedValue(i);
                        if (!TextUtils.isEmpty(name)) {
                            name = URLDecoder.decode(name, StringDecoder.decode(""));
                            params.put(body.name(i),
                                    URLEncoder.encode(name.trim(), StringDecoder.decode("")).replaceAll
                                            (StringDecoder.decode(""), StringDecoder.decode(""))
                                            .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                                            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            );


                        }
                    }
                }
            } else {
                //添加参数
                for (String key : request.url().queryParameterNames()) {
                    String value = request.url().queryParameter(key);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, URLEncoder.encode(value.trim(), StringDecoder.decode("")));
                    }
                }
            }

            //把基本参数添加到header中
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    stringBuilder.append(entry.getKey() + StringDecoder.decode(""));
                    stringBuilder.append(entry.getValue().trim() + StringDecoder.decode(""));
                    builder.addHeader(entry.getKey(), entry.getValue());
                }


            }
            stringBuilder.append(StringDecoder.decode(""));


            //把签名的数据加入到header中
            builder.addHeader(StringDecoder.decode(""), HashUtils.hashHex
                    (stringBuilder.toString()));
            return chain.proceed(builder.build());
        }
    }

    public static Userinfo getCurrentUser(Context context) {
        return new Select().from(Userinfo.class).where(StringDecoder.decode(""),
                PreferenceUtils.getString2(context, StringDecoder.decode(""), ""))
                .executeSingle();
    }

    public static void logoutAsync(Context context, LogoutCallback callback) {
        Observable.just("")
                .map(LogoutFunc.of(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(LogoutAction.of(callback));
    }

    static String clearSession(Context context, String value) {
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
        editor.remove(StringDecoder.decode(""));
        editor.remove(StringDecoder.decode(""));
        editor.remove(StringDecoder.decode(""));
        editor.commit();
        JPushInterface.setAlias(context, "", null);
        JPushInterface.resumePush(context);
        EMClient.getInstance().logout(true);
        return "";
    }

    static void notifyLogout(LogoutCallback callback, String value) {
        if (callback != null) {
            callback.onLogout();
        }
    }

    public interface LogoutCallback {
        void onLogout();
    }

    public static void navigateToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
