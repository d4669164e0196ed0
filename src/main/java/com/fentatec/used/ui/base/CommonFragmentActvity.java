package com.fentatec.used.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;
import com.fentatec.used.R;
import com.fentatec.used.support.view.TitleBarLayout;

public class CommonFragmentActvity extends BaseActivity {

    Fragment currentFragment;

    public static final int REQUEST_CODE = 123;

    public static void start(final Context context, final String fragmentClassName, String title){
        Intent intent = new Intent(context, CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    public static void startWithArguments(final Context context, final String fragmentClassName, String title, Bundle args){
        Intent intent = new Intent(context, CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        context.startActivity(intent);
    }

    public static void startNewTask(final Context context, final String fragmentClassName, String title, Bundle args) {
        Intent intent = new Intent(context, CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(final Activity activity, final String fragmentClassName, String title, Bundle args){
        Intent intent = new Intent(activity, CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startForResultWithCode(final Activity activity, final String fragmentClassName, String title, Bundle args, int requestCode){
        Intent intent = new Intent(activity, CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(final Fragment fragment, final String fragmentClassName, String title, Bundle args){
        Intent intent = new Intent(fragment.getActivity(), CommonFragmentActvity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public TitleBarLayout getTitleBar(){
        return titleBarLayout;
    }


    public static final String EXTRA_FRAGMENT_CLASS = DecryptStringKt.decrypt("");
    public static final String EXTRA_TITLE = DecryptStringKt.decrypt("");
    public static final String EXTRA_LAYOUT_ID = DecryptStringKt.decrypt("");
    public static final String EXTRA_ARGUMENTS = DecryptStringKt.decrypt("");

    @Override
    protected int getLayoutId() {
        int layoutId = getIntent().getIntExtra(EXTRA_LAYOUT_ID,0);
        return layoutId == 0?R.layout.common_activity_fragment:layoutId;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            loadFragment(getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS));
        }
        if (getIntent().getStringExtra(EXTRA_TITLE) != null){
            setTitle(getIntent().getStringExtra(EXTRA_TITLE),true,false);
        }
    }

    @Override
    protected void initViews() {
    }

    private void loadFragment(String fragmentClassName) {
        if (!TextUtils.isEmpty(fragmentClassName)) {
            try {
                currentFragment = (Fragment) Class.forName(fragmentClassName).newInstance();
                Bundle args = getIntent().getBundleExtra(EXTRA_ARGUMENTS);
                if (args != null) {
                    currentFragment.setArguments(args);
                }
                replaceFragment(currentFragment);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    protected void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.common_fragment, fragment).commit();
    }

    public TitleBarLayout getTitleBarView() {
        return titleBarLayout;
    }

    public void setDisplayFlag(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    protected void finishActivity() {

        if (currentFragment instanceof BaseFragment) {
            if (((BaseFragment) currentFragment).isAutoLoadEnabled()) {
                finish();
            }
        } else {
            finish();
        }
    }
}
