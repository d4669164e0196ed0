package com.fentatec.used.ui.common.verifyMobile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.decoder.core.text.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.utils.PreferenceUtils;

public abstract class VerifyMobileCommonActivity extends VerifyMobileActivity {
    protected static final int REQUEST_CODE = 1223;
    public static final String EXTRA_KEY = StringDecoder.decode("");


    @Override
    protected void initViews() {
        String uid = PreferenceUtils.getPreferences(this).getString(StringDecoder.decode(""), "");
        Logger.d(StringDecoder.decode("") + uid, new Object[0]);
        // 有已保存的用户时，填入其手机号且不可编辑
        Userinfo user = TextUtils.isEmpty(uid) ? null : findUserByUid(uid);
        if (user != null) {
            String phone = user.mobile;
            mPhoneEt.setText(phone);
            mPhoneEt.setClickable(true);
            mPhoneEt.setFocusable(false);
            mPhoneEt.setTextColor(getResources().getColor(R.color.text_grey));
        }
        super.initViews();


    }

    private Userinfo findUserByUid(String uid) {
        return new Select().from(Userinfo.class).where(StringDecoder.decode(""), uid).executeSingle();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.vp_title);
    }

    @Override
    protected String getHeadTip() {
        return getString(R.string.vp_head_tip);
    }

    @Override
    protected String getMiddleTip() {
        return null;
    }

    @Override
    protected String getVerifyButtonText() {
        return getString(R.string.action_make_sure);
    }

    public static void start(Activity context, String phone) {
        Intent intent = new Intent(context, VerifyMobileCommonActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Fragment context, String phone) {
        Intent intent = new Intent(context.getActivity(), VerifyMobileCommonActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }
}
