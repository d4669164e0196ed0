package com.fentatec.used.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.ui.MainActivity;
import com.fentatec.used.ui.base.BaseActivity;

public class LoadingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        setTheme(R.style.StartTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {


        // 添加自动跳转
        final Handler handler = new Handler();
        long inited = 2000;
        long duration = inited - App.instance.initDuration;
        if (duration <= 0) {
            duration = 0;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.instance.initDuration = 0;
                if (PreferenceUtils.getBoolean3(LoadingActivity.this, DecryptStringKt.decrypt(""))) {
                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(LoadingActivity.this, GuideActivity.class));
                }
                finish();
            }
        }, duration);
    }
}
