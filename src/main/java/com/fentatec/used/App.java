package com.fentatec.used;

import static com.app.strings.codec.util.StringDecoder.decode;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.network.api.RetrofitManager;
import com.rxjava.rxlibrary.network.http.OkHttpHelper;
import com.fentatec.used.chat.ChatConstants;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.chat.UiConfig;
import com.fentatec.used.network.repository.AreaRepository;
import com.fentatec.used.network.repository.CategoryRepository;
import com.fentatec.used.network.repository.RightAgeRepository;
import com.fentatec.used.support.utils.AppInitializer;
import com.fentatec.used.support.utils.DeviceInfo;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.TimingUtils;
import com.fentatec.used.support.utils.account.AccountHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.thirdparty.client.ThirdPartyClient;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.ZApplication;

import used.senba.com.thridlibrary.umeng.share.ShareHelper;

public class App extends ZApplication {
    public static final String ENV_PRIMARY = decode("");
    public static final String ENV_SECONDARY = decode("");
    public static final String SECONDARY_KEY = decode("");
    private static final String LOG_TAG = decode("");
    public static final String API_BASE_URL_SETTING = "used.apiBaseUrl";

    public static App instance;
    public ServerConfig serverConfig;
    public ThirdPartyClient thirdPartyClient;
    private String channel;
    private Resources resources = null;
    public AccountHelper helper = null;
    public int activeCount = 0;
    public long initDuration = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        if (isOtherProcess()) {
            return;
        }

        TimingUtils.getInstance().start(decode(""));

        initChannel();
        initServerConfig();
        initCrashReport();

        AppInitializer.initApp(this);
        TimingUtils.getInstance().start(decode(""));
        initLogger();
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        initRxNetwork();
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        ShareHelper.configurePlatforms();
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        ActiveAndroid.initialize(this);
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        initNetwork();
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        initEasemob();
        TimingUtils.getInstance().stop(decode(""));

        TimingUtils.getInstance().start(decode(""));
        initPush();
        TimingUtils.getInstance().stop(decode(""));

        initAnalytics();


        initDuration = TimingUtils.getInstance().stop(decode(""));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    private boolean isOtherProcess() {
        boolean other = false;
        int pid = android.os.Process.myPid();
        String packageName = DeviceInfo.getInstance(this).getProcessNameByPid(pid);
        if (packageName == null || !packageName.equalsIgnoreCase(getPackageName())) {
            Logger.e(LOG_TAG, decode(""));
            other = true;
        }
        return other;
    }

    private void initChannel() {
        if (TextUtils.isEmpty(ChatConstants.sessionValue)) {
            ChatConstants.sessionValue = DeviceInfo.getApkChannel(App.instance);
            // FIXME 为什么会为空
            if (TextUtils.isEmpty(ChatConstants.sessionValue)) {
                ChatConstants.sessionValue = decode("");
            }
        }
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(ChatConstants.sessionValue);
        strategy.setAppVersion(DeviceInfo.getInstance(this).getVersionName());
        Beta.autoCheckUpgrade = false;
        Bugly.init(getApplicationContext(), serverConfig.buglyAppId, false);
    }

    private void initLogger() {
        LogLevel level = LogLevel.NONE;
        Logger.init(LOG_TAG)
                .logLevel(level)
                .hideThreadInfo();
    }

    public void initRxNetwork() {
        RetrofitManager.getInstance().setBaseUrl(serverConfig.apiBaseUrl)
                .initRetrofit(OkHttpHelper.getInstance().buildWithInterceptors(
                    new SessionUtils.SignInterceptor(),
                    new SessionUtils.CookieSaveInterceptor())
                .getClient());
    }

    private void initEasemob() {
        EMOptions options = new EMOptions();
        options.setAppKey(serverConfig.appKey);
        options.setAutoLogin(true);
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(AppBuildConfig.DEBUG);
        helper = new AccountHelper();
        helper.init(this);
    }

    private void initNetwork() {
        AreaRepository.getInstance().syncAreas();
        KefuHelper.getInstance().loadKefuConfig();
        CategoryRepository.getInstance().syncCategories(null);
        RightAgeRepository.getInstance().syncRightAge();
    }

    private void initPush() {
        JPushInterface.setDebugMode(com.fentatec.used.AppBuildConfig.DEBUG);
        JPushInterface.init(this);
        String jpushAlias = PreferenceUtils.getPreferences(this).getString(decode(""), "");
        if (TextUtils.isEmpty(jpushAlias)) {
            JPushInterface.setAlias(this, "", null);
        } else {
            JPushInterface.setAlias(this, jpushAlias, null);
        }

    }

    private void initAnalytics() {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, decode(""), ChatConstants.sessionValue));
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.openActivityDurationTrack(false);
    }

    public String getSecondaryEnv() {
        return ENV_SECONDARY;
    }

    public void updateAccount(String username) {
        channel = username;
        PreferenceUtils.putString2(this, decode(""), username);
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(this).edit();
        editor.remove(decode(""));
        editor.remove(decode(""));
        editor.remove(decode(""));
        editor.remove(decode(""));
        editor.commit();

        JPushInterface.setAlias(this, "", null);
        JPushInterface.resumePush(this);
        EMClient.getInstance().logout(true);
    }

    private void enableStrictMode() {
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder =
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork()
                        .penaltyLog();
        StrictMode.setThreadPolicy(threadPolicyBuilder.build());
        StrictMode.VmPolicy.Builder vmPolicyBuilder =
                new StrictMode.VmPolicy.Builder()
                        .detectLeakedSqlLiteObjects()
                        .detectLeakedClosableObjects()
                        .penaltyLog()
                        .penaltyDeath();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
    }

    public void initServerConfig() {
        serverConfig = new ServerConfig();
        String whichEnv = getSecondaryEnv();
        if (whichEnv.equals(ENV_PRIMARY)) {
            if (UiConfig.isLoading) {
                serverConfig.apiBaseUrl = decode("");
            } else {
                serverConfig.apiBaseUrl = decode("");
            }
            serverConfig.appKey = decode("");
            serverConfig.buglyAppId = decode("");
            serverConfig.websocketUrl = decode("");
        } else {
            if (whichEnv.equals(ENV_SECONDARY)) {
                serverConfig.apiBaseUrl = decode("");
            } else {
                serverConfig.apiBaseUrl = decode("");
            }
            serverConfig.appKey = decode("");
            serverConfig.buglyAppId = whichEnv.equals(ENV_SECONDARY)
                    ? decode("")
                    : decode("");
            serverConfig.websocketUrl = whichEnv.equals(ENV_SECONDARY)
                    ? decode("")
                    : decode("");
        }
        // The API server on this machine (the backend stand-in): the tests and the start runner set it.
        serverConfig.apiBaseUrl = System.getProperty(API_BASE_URL_SETTING, serverConfig.apiBaseUrl);
    }

    /**
     * 获取应用资源
     */
    public Resources getAppResources() {
        if (resources == null) {
            resources = instance.getResources();
        }
        return resources;
    }

    public static class ServerConfig {
        public String apiBaseUrl;
        public String appKey;
        public String imHost;
        public String buglyAppId;
        public String websocketUrl;
    }
}
