package com.fentatec.used.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codec.text.strings.util.StringDecoder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.GoCategoryIndexEvent;
import com.fentatec.used.support.otto.LocationActionEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.MessageTagEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.otto.UpdatePermissonEvent;
import com.fentatec.used.support.utils.DeviceInfo;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.ThrottledToast;
import com.fentatec.used.support.utils.account.AccountLogin;
import com.fentatec.used.support.utils.account.ConversationTypes;
import com.fentatec.used.support.view.NoScrollViewPager;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.LoginConflictActivity;
import com.fentatec.used.ui.home.HomeFragment;
import com.fentatec.used.ui.message.MessageFragment;
import com.fentatec.used.ui.my.MyFragment;
import com.fentatec.used.ui.shopping.CategoryIndexFragment;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.tencent.bugly.beta.Beta;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final int TYPE_PUBLISH = 1;
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_MY = 3;
    @BindView(R.id.vp_fragment)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_publish)
    TextView mPublishTv;
    @BindView(R.id.tv_home)
    TextView mHomeTv;
    @BindView(R.id.tv_classify)
    TextView mClassifyTv;
    @BindView(R.id.tv_message)
    TextView mMessageTv;
    @BindView(R.id.tv_my)
    TextView mMyTv;
    @BindView(R.id.layout_message)
    RelativeLayout mMessageLayout;
    @BindView(R.id.message_point)
    View mMessagePoint;
    @BindView(R.id.status_bar_bg)
    View mStatuBarBg;

    List<Fragment> fragments;
    View currentTab;
    int[] tabIds = new int[]{R.id.tv_home, R.id.tv_classify, R.id.layout_message, R.id.tv_my};
    ThrottledToast exitDialogHelper;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publish) {
            if (!checkLogin(TYPE_PUBLISH)) return;
            // 芝麻授权弹窗只弹出一次
            String key = StringDecoder.decode("") + DeviceInfo.getInstance(this).getVersionCode();
            boolean alipayOuth = PreferenceUtils.getBoolean2(this, key, false);
            if (!alipayOuth && SessionUtils.getCurrentUser(this).getIszm().equals(StringDecoder.decode(""))) {
                DialogHelper.createZhimaDialog(this).show();
                PreferenceUtils.putBoolean2(this, key, true);
            } else {
                PublishEditActivity.startWithImgChose((Context) this, (ImgChoseBean) null);
            }
        } else selectTab(v);
    }

    static {
        System.loadLibrary(StringDecoder.decode(""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        initFragments();
        mHomeTv.setOnClickListener(this);
        mClassifyTv.setOnClickListener(this);
        mMessageLayout.setOnClickListener(this);
        mMyTv.setOnClickListener(this);
        mPublishTv.setOnClickListener(this);

        exitDialogHelper = new ThrottledToast(this, getResources().getString(R.string.app_quit_tip));
        eventBusRegistered = true;
        AccountLogin.autoLogin(this);
        ConversationTypes.registerConnectionListener(this);
        initData();

        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Beta.checkUpgrade(false, false);
    }

    // 输出应用签名信息
    private void printSignature() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = info.signatures[0];
            Logger.d(StringDecoder.decode("") + sig.hashCode());
            Logger.d(StringDecoder.decode("") + sig.toCharsString());
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
            ByteArrayInputStream bais = new ByteArrayInputStream(sig.toByteArray());
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
            byte[] publicKey = cert.getEncoded();
            Logger.d(StringDecoder.decode("") + new String(publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectTab(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (v.getId() == tabIds[i]) {
                if (v.isSelected()) {
                    return;
                }
                if (i <= 1 || (i > 1 && checkLogin(i))) {
                    v.setSelected(true);
                    if (currentTab != null) {
                        currentTab.setSelected(false);
                    }
                    currentTab = v;
                    mViewPager.setCurrentItem(i, false);
                    mStatuBarBg.setVisibility(i == 2 && Build.VERSION.SDK_INT >= 19 ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CategoryIndexFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

        mHomeTv.setSelected(true);
        currentTab = mHomeTv;
    }

    private void initData() {

    }

    @Override
    public void showLocationRationale() {
        super.showLocationRationale();
    }

    @Override
    public void showStorageRationale() {
        super.showStorageRationale();
        Logger.d(StringDecoder.decode(""), new Object[0]);
        BusProvider.post(new UpdatePermissonEvent(this, true));
    }

    @Override
    public void onStorageNeverAskAgain() {
        super.onStorageNeverAskAgain();
        BusProvider.post(new UpdatePermissonEvent(this, false));
    }

    @Override
    public void onStorageDenied() {
        super.onStorageDenied();
        BusProvider.post(new UpdatePermissonEvent(this, false));
    }

    @Override
    public void onBackPressed() {
        if (exitDialogHelper.showOrCancel()) {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void location(LocationActionEvent e) {
        requestLocationPermission();
    }

    @Subscribe
    public void afterLogin(LoginedEvent event) {
        if (event.isMe(this)) {
            switch (event.type) {
                case TYPE_PUBLISH:
                    PublishEditActivity.startWithImgChose((Context) this, (ImgChoseBean) null);
                    break;
                case TYPE_MESSAGE:
                    currentTab.setSelected(false);
                    mMessageTv.setSelected(true);
                    currentTab = mMessageTv;
                    mViewPager.setCurrentItem(TYPE_MESSAGE, false);
                    break;
                case TYPE_MY:
                    currentTab.setSelected(false);
                    mMyTv.setSelected(true);
                    currentTab = mMyTv;
                    mViewPager.setCurrentItem(TYPE_MY, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void disposeCmd(ReceiveMessageEvent e) {
        if (e.type == 3 && e.cmd.equals(StringDecoder.decode(""))) {
            LoginConflictActivity.start(this);
        }
    }

    @Subscribe
    public void messageStateChange(MessageTagEvent e) {
        if (PreferenceUtils.isLoggedIn(this)) {
            if (e.unReadMessageNum > 0) {
                mMessagePoint.setVisibility(View.VISIBLE);
            } else {
                mMessagePoint.setVisibility(View.GONE);
            }
        } else {
            mMessagePoint.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void switchToCategory(GoCategoryIndexEvent e) {
        selectTab(mClassifyTv);
    }

    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which) {
        if (!App.instance.getSecondaryEnv().equals(StringDecoder.decode(""))) {
            App.instance.updateAccount(StringDecoder.decode(""));
            dialog.dismiss();
            finish();
            Process.killProcess(Process.myPid());
        } else {
            dialog.dismiss();
        }
    }

    private void onQuitConfirmed(MaterialDialog dialog, DialogAction which) {
        if (App.instance.getSecondaryEnv().equals(StringDecoder.decode(""))) {
            App.instance.updateAccount(StringDecoder.decode(""));
            dialog.dismiss();
            finish();
            Process.killProcess(Process.myPid());
        } else {
            dialog.dismiss();
        }
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

}
