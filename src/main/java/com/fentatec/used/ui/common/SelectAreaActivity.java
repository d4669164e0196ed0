package com.fentatec.used.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.AreaSelectorView;
import com.fentatec.used.ui.base.BaseActivity;

/**
 * 选择地址页面
 */

public class SelectAreaActivity extends BaseActivity implements AreaSelectorView.OnAreaSelectedListener {
    @BindView(R.id.asv_area)
    AreaSelectorView mSelectorView;

    public static final int REQUEST_CODE = 5455;

    public static final String EXTRA_AREA = StringDecoder.decode("");
    public static final String EXTRA_DATA_MODE = StringDecoder.decode("");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.select_area_title), true, false);

        String dataMode = getIntent().getStringExtra(EXTRA_DATA_MODE);
        mSelectorView.setDataMode(dataMode);
        mSelectorView.setOnAreaSelectedListener(this);

        eventBusRegistered = true;
    }

    @Override
    public void onSelected(AreaSelectorView.SelectArea area) {
        Intent data = new Intent();
        data.putExtra(EXTRA_AREA, area);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void finishActivity() {
        boolean result = mSelectorView.showPrevious();
        if (!result) {
            super.finishActivity();
        }
    }

    public int getLocationState() {
        return mSelectorView.getLocationState();
    }

    public static void start(Activity activity, String dataMode) {
        Intent intent = new Intent(activity, SelectAreaActivity.class);
        intent.putExtra(EXTRA_DATA_MODE, dataMode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Fragment fragment, String dataMode) {
        Intent intent = new Intent(fragment.getActivity(), SelectAreaActivity.class);
        intent.putExtra(EXTRA_DATA_MODE, dataMode);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static AreaSelectorView.SelectArea getSelectedArea(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        return (AreaSelectorView.SelectArea) data.getSerializableExtra(EXTRA_AREA);
    }
}
