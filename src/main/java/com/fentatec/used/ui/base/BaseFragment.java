/*
 * Wraps each fragment's layout in a FrameLayout with a LoadStateView on top, binds views with
 * ButterKnife, then calls initViews and registers on the bus if initViews asked for it.
 * onDestroyView undoes the registration, dismisses the progress dialog and unbinds, so the same
 * setup can run again when the view is recreated. The other members are helpers for load states,
 * dialogs, toasts, a login check, a title-bar text action and empty permission hooks.
 */
package com.fentatec.used.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentatec.used.R;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.support.view.LoadStateView;
import com.fentatec.used.support.view.ProgressDialog;
import com.fentatec.used.ui.common.LoginActivity;
import com.rxjava.rxlibrary.ui.BaseRxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载状态、进度框、登录检查、事件总线和权限。
 */
public abstract class BaseFragment extends BaseRxFragment implements LoadStateView.OnReloadListener {

    /** 在 initViews 中置为 true 时注册到事件总线 */
    protected boolean eventBusRegistered = false;
    /**
     * Records a real registration, so onCreateView does not register twice and onDestroyView
     * unregisters only what was registered.
     */
    private boolean busRegistered = false;
    protected View rootView;
    private LoadStateView loadStateView;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout layout = new FrameLayout(getActivity());
        // Inflating with the FrameLayout as parent but without attaching keeps the root's XML
        // layout params; getLayoutId must name a real layout because inflation here is
        // unconditional.
        rootView = inflater.inflate(getLayoutId(), layout, false);
        layout.addView(rootView);
        loadStateView = new LoadStateView(getActivity());
        loadStateView.setOnReLoadListener(this);
        loadStateView.hide();
        // Added after rootView so it is drawn above the content.
        layout.addView(loadStateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding against the wrapper reaches everything in rootView; the Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, layout);
        initViews();
        if (eventBusRegistered && !busRegistered) {
            BusProvider.register(this);
            busRegistered = true;
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (busRegistered) {
            BusProvider.getInstance().unregister(this);
            busRegistered = false;
        }
        dismissProgressDialog();
        // Unbinding releases the bound view references so they do not outlive the destroyed view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /** 列表是否自动加载；在通用容器页中也表示返回时可以直接关闭 */
    public boolean isAutoLoadEnabled() {
        return true;
    }

    /** 通用容器页标题栏右侧文字动作的文字（动作 id 123）；null 时不加 */
    protected String getTitleActionText() {
        return null;
    }

    protected void setupTitleAction() {
        String text = getTitleActionText();
        // The action is added only when the host is CommonFragmentActvity, with 123 as its action
        // id; in any other host the text is ignored.
        if (text != null && getActivity() instanceof CommonFragmentActvity) {
            ((CommonFragmentActvity) getActivity()).getTitleBarView().addTextAction(text, 123, true);
        }
    }

    //----------------------------------------------------------------------------
    // 加载状态与提示
    //----------------------------------------------------------------------------

    public void showLoading() {
        loadStateView.showProgress(R.string.state_loading);
    }

    public void showError(int imageRes, String message) {
        loadStateView.showState(imageRes, message, true);
    }

    public void showNetError() {
        loadStateView.showState(R.drawable.loading_net_err, R.string.state_error, true);
    }

    public void hideLoadState() {
        loadStateView.hide();
    }

    /** 加载失败后点击重新加载 */
    @Override
    public void onReload() {
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    public void showProgressDialog(int resId) {
        // getString needs the fragment to be attached to an activity.
        showProgressDialog(getString(resId));
    }

    public void showProgressDialog(String message) {
        showProgressDialog();
        progressDialog.setMessage(message);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(int resId) {
        ToastUtils.show(getActivity(), resId);
    }

    public void showToast(String message) {
        ToastUtils.show(getActivity(), message);
    }

    /** 把各项依次拼接成一个字符串 */
    public StringBuilder buildString(Object... items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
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
        if (PreferenceUtils.isLoggedIn(getActivity())) {
            return true;
        }
        // The event handed to the login screen carries this fragment's toString() and the type
        // passed in.
        LoginActivity.startWithEvent(getActivity(), new LoginedEvent(toString(), type));
        return false;
    }

    //----------------------------------------------------------------------------
    // 权限（FragmentPermissions 的回调）
    //----------------------------------------------------------------------------

    void withFirstPermissions() {
    }

    /**
     * All permission hooks are empty here, so a permission result changes nothing unless a
     * subclass overrides the matching hook.
     */
    void withSecondPermissions() {
    }

    void onFirstPermissionsDenied() {
    }

    void onFirstPermissionsNeverAskAgain() {
    }

    void onSecondPermissionsDenied() {
    }

    void onSecondPermissionsNeverAskAgain() {
    }
}
