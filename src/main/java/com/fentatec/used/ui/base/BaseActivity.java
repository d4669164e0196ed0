/*
 * Gives every screen a shared frame and helpers. onCreate wraps the subclass layout in a vertical
 * root holding a hidden title bar and a content area where a LoadStateView lies over the layout,
 * binds views, calls initViews, and only then reads the background and event-bus settings that
 * initViews may have set. The remaining members are helpers for subclasses: title setup,
 * load-state and progress-dialog display, toasts, a login check that opens the login screen, and
 * permission requests whose hooks are overridable, with a located position posted on the bus.
 */
package com.fentatec.used.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentatec.used.R;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LocationEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.view.LoadStateView;
import com.fentatec.used.support.view.ProgressDialog;
import com.fentatec.used.support.view.TitleBarLayout;
import com.fentatec.used.ui.common.LoginActivity;
import com.rxjava.rxlibrary.ui.BaseRxActivity;

import butterknife.ButterKnife;
import used.senba.com.thridlibrary.location.LocationHelper;

/**
 * 所有页面的基类：标题栏、加载状态、进度框、登录检查、事件总线和权限。
 */
public abstract class BaseActivity extends BaseRxActivity implements TitleBarLayout.ActionListener,
        LoadStateView.OnReloadListener {

    /** 在 initViews 中置为 true 时注册到事件总线 */
    protected boolean eventBusRegistered = false;
    /**
     * True only after this activity has really registered on the bus, so onDestroy unregisters
     * once and never unregisters an activity that was not registered.
     */
    private boolean busRegistered = false;
    protected TitleBarLayout titleBarLayout;
    /**
     * A resource applied to the root background after initViews; 0 leaves the background
     * unchanged.
     */
    protected int backgroundColorRes = 0;
    private LinearLayout rootLayout;
    private LoadStateView loadStateView;
    private ProgressDialog progressDialog;

    /** 页面布局，0 表示没有布局 */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a layout id of 0 no frame is built, so the title bar, load-state view and root stay
        // null, and the title and load-state helpers must not be called.
        if (getLayoutId() != 0) {
            rootLayout = new LinearLayout(this);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            titleBarLayout = new TitleBarLayout(this);
            titleBarLayout.setVisibility(View.GONE);
            titleBarLayout.setActionListener(this);
            // The first listener goes through finishActivity, so subclasses can intercept it; the
            // second finishes at once.
            titleBarLayout.setNavigationListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rootLayout.addView(titleBarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout content = new FrameLayout(this);
            // The subclass layout is inflated first and the load-state view added after it, so the
            // load-state view is drawn on top and can cover the content.
            getLayoutInflater().inflate(getLayoutId(), content);
            loadStateView = new LoadStateView(this);
            loadStateView.setOnReLoadListener(this);
            loadStateView.hide();
            content.addView(loadStateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A height of 0 with weight 1 makes the content take all the height left below the
            // title bar.
            rootLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(rootLayout);
            // Binding runs after setContentView so the injected views exist, and initViews runs
            // after binding so it can use them.
            ButterKnife.bind(this);
        }
        initViews();
        // Checked after initViews so a subclass can set backgroundColorRes there; the same holds
        // for eventBusRegistered below.
        if (backgroundColorRes != 0 && rootLayout != null) {
            rootLayout.setBackgroundResource(backgroundColorRes);
        }
        if (eventBusRegistered) {
            BusProvider.register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (busRegistered) {
            BusProvider.getInstance().unregister(this);
            busRegistered = false;
        }
        // The dialog is dismissed before the activity goes away, so it is not left attached to a
        // finished window.
        dismissProgressDialog();
        super.onDestroy();
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    //----------------------------------------------------------------------------
    // 标题栏
    //----------------------------------------------------------------------------

    /**
     * @param showBack 显示返回
     * @param theme    主题色标题栏
     */
    public void setTitle(String title, boolean showBack, boolean theme) {
        setTitleWithClose(title, showBack, theme, false);
    }

    public void setTitleWithClose(String title, boolean showBack, boolean theme, boolean showClose) {
        titleBarLayout.setTheme(theme);
        titleBarLayout.setTitle(title, showBack, showClose);
    }

    /** 标题栏右侧动作 */
    @Override
    public void onActionPerformed(int action) {
    }

    /** 标题栏返回；子类可拦截 */
    protected void finishActivity() {
        finish();
    }

    //----------------------------------------------------------------------------
    // 加载状态与提示
    //----------------------------------------------------------------------------

    public void showLoading() {
        loadStateView.showProgress(R.string.state_loading);
    }

    public void showError(String message) {
        loadStateView.showState(R.drawable.loading_net_err, message, true);
    }

    public void hideLoadState() {
        loadStateView.hide();
    }

    /** 加载失败后点击重新加载 */
    @Override
    public void onReload() {
    }

    public void showProgressDialog() {
        // Created on first use and reused by every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId));
    }

    public void showProgressDialog(String message) {
        showProgressDialog();
        // The message is set after show on the same instance, so each call replaces the previous
        // message.
        progressDialog.setMessage(message);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void showToast(int resId) {
        ToastUtils.show(this, resId);
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    /** 把各项依次拼接成一个字符串 */
    public StringBuilder buildString(Object... items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            // append converts each item with String.valueOf, so a null item adds the text null;
            // the builder is returned so callers can keep appending.
            builder.append(item);
        }
        return builder;
    }

    //----------------------------------------------------------------------------
    // 登录
    //----------------------------------------------------------------------------

    /**
     * 已登录返回 true；否则打开登录页，登录后以 {@link LoginedEvent}（type）通知本页继续
     */
    public boolean checkLogin(int type) {
        if (PreferenceUtils.isLoggedIn(this)) {
            return true;
        }
        // The event handed to the login screen carries this activity's toString() and the type
        // passed in.
        LoginActivity.startWithEvent(this, new LoginedEvent(toString(), type));
        return false;
    }

    //----------------------------------------------------------------------------
    // 权限：位置、存储、相机
    //----------------------------------------------------------------------------

    public void requestLocationPermission() {
        ActivityPermissions.requestFirstPermissions(this);
    }

    public void requestStoragePermission() {
        ActivityPermissions.requestSecondPermissions(this);
    }

    public void requestCameraPermission() {
        ActivityPermissions.requestThirdPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the superclass has seen the result, it is handed to
        // ActivityPermissions.handlePermissionResult together with this activity.
        ActivityPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    // 授权后的回调：位置 → showLocationRationale，存储（拍照、扫码）→ showCameraRationale，
    // 相机（下载更新）→ showStorageRationale；后者被拒时 onStorageDenied / onStorageNeverAskAgain
    void withFirstPermissions() {
        showLocationRationale();
    }

    void withSecondPermissions() {
        showCameraRationale();
    }

    void withThirdPermissions() {
        showStorageRationale();
    }

    void onFirstPermissionsDenied() {
    }

    void onFirstPermissionsNeverAskAgain() {
    }

    void onSecondPermissionsDenied() {
    }

    void onSecondPermissionsNeverAskAgain() {
    }

    /**
     * Of the denial hooks, only the third group's reach public methods that subclasses can
     * override; the first two do nothing here.
     */
    void onThirdPermissionsDenied() {
        onStorageDenied();
    }

    void onThirdPermissionsNeverAskAgain() {
        onStorageNeverAskAgain();
    }

    /** 定位一次，结果以 {@link LocationEvent} 发到总线（选区域、发布页订阅） */
    public void showLocationRationale() {
        // Each call asks for one location, and the callback posts whatever location it receives as
        // a LocationEvent.
        LocationHelper.getInstance(getApplicationContext())
                .requestLocation(location -> BusProvider.post(new LocationEvent(location)));
    }

    public void showStorageRationale() {
    }

    public void showCameraRationale() {
    }

    public void onStorageNeverAskAgain() {
    }

    public void onStorageDenied() {
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Example: with flags 0b0110 and bits 0b0011, on gives 0b0111 and off gives 0b0100; other
        // flags are kept, and setAttributes applies the result to the window.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
