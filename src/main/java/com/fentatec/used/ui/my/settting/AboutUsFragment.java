package com.fentatec.used.ui.my.settting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.ui.my.BaseSettingFragment;
import com.strings.text.decoder.util.StringDecoder;

/**
 * 关于我们
 */

public class AboutUsFragment extends BaseSettingFragment {

    @BindArray(R.array.list_about_us)
    String[] str_about_us;

    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_about_us;
    }

    @Override
    public void initContent() {
        tv_version.setText(getString(R.string.app_name) + StringDecoder.decode("cic=") + SystemUtils.getVersionName(getActivity()));
        llAboutUs.addView(createItemView(new BaseSettingFragment.SettingItem(str_about_us[0], R.drawable.ic_right_arrow), 0));
        llAboutUs.addView(createDividerView());
        llAboutUs.addView(createItemView(new BaseSettingFragment.SettingItem(str_about_us[1], R.drawable.ic_right_arrow), 1));
        llAboutUs.addView(createDividerView());
        llAboutUs.addView(createItemView(new BaseSettingFragment.SettingItem(str_about_us[2],R.drawable.ic_right_arrow), 2));
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_me_bottom;
    }

    @Override
    public void onClick(View v) {
        switch ((Integer) v.getTag()) {
            case 0:
                H5Launcher.openTerms(v);
                break;
            case 1:
                H5Launcher.openContact(v);
                break;
            case 2:
                openPage(FBfragment.class.getName(), str_about_us[2]);
                break;
        }
    }
}
