package com.fentatec.used.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.DeviceInfo;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AuthThirdAccountActivity extends BaseActivity {

    public static final int REQUEST_CODE = 433;

    private static final String EXTRA_AUTH_FIRST = DecryptStringKt.decrypt("");
    private static final String EXTRA_AUTH_SECOND = DecryptStringKt.decrypt("");

    UMShareAPI shareApi;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    boolean authorizing = false;

    @Override
    protected void initViews() {

        if(DeviceInfo.isAppInstalled(this, DecryptStringKt.decrypt(""))){
            showProgressDialog(R.string.login_authorize);
            if (shareApi == null) {
                shareApi = UMShareAPI.get(this);
            }
            shareApi.doOauthVerify(this,SHARE_MEDIA.WEIXIN,authListener);
            authorizing = true;
        }else{
            ToastUtils.show(this,R.string.login_no_install);
            finish();
        }

    }

    /**
     * 启动授权
     */
    public static void launchFromActivity(final Activity activity){
        activity.startActivityForResult(new Intent(activity,AuthThirdAccountActivity.class), REQUEST_CODE);
    }

    public static void launchFromFragment(final Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AuthThirdAccountActivity.class), REQUEST_CODE);
    }


    public static String getAuthFirstExtra(final Intent data) {
        return data.getStringExtra(EXTRA_AUTH_FIRST);
    }

    public static String getAuthSecondExtra(final Intent data) {
        return data.getStringExtra(EXTRA_AUTH_SECOND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareApi!=null){
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            authorizing = false;
            String authFirst = data.get(EXTRA_AUTH_FIRST);
            String authSecond = data.get(EXTRA_AUTH_SECOND);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_AUTH_FIRST, authFirst);
            intent.putExtra(EXTRA_AUTH_SECOND, authSecond);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissProgressDialog();
            ToastUtils.show(AuthThirdAccountActivity.this,getString(R.string.login_err,t.getMessage()));
            authorizing =false;
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgressDialog();
            ToastUtils.show(AuthThirdAccountActivity.this, R.string.login_cancel);
            authorizing =false;
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    @Override
    protected void finishActivity() {
        if (isProgressShowing()){
            dismissProgressDialog();
            if (authorizing){
                // 仅在拉起授权界面时才Cancel
                shareApi.deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                authorizing = false;
            }
            finish();
        }else{
            super.finishActivity();
        }
    }

    public interface AuthResultCallback{
        void onAuthResult(String authFirst,String authSecond);
    }

    public static void handleAuthResult(int requestCode, int resultCode, Intent data, final AuthResultCallback callback) {
        if (requestCode == AuthThirdAccountActivity.REQUEST_CODE && resultCode == RESULT_OK){
            callback.onAuthResult(AuthThirdAccountActivity.getAuthFirstExtra(data),
                    AuthThirdAccountActivity.getAuthSecondExtra(data));
        }
    }
}
