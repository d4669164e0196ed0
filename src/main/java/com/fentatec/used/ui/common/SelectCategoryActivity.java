package com.fentatec.used.ui.common;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.view.CategorySelectorView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.shopping.CategoryFragment;

/**
 * 选择分类页面
 */
public class SelectCategoryActivity extends BaseActivity implements CategorySelectorView.onCategorySelectedListener {
    @BindView(R.id.select_category)
    CategorySelectorView mSelectorView;

    public static final int REQUEST_CODE = 4545;
    private static final String EXTRA_CATEGORY = StringDecoder.decode("");
    private static final String EXTRA_SHOW_TWO = StringDecoder.decode("");
    private static final String EXTRA_OPEN_CATEGORY_FRAGMENT = StringDecoder.decode("");
    private boolean openCategoryFragment = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_category;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.select_category_title), true, false);

        openCategoryFragment = getIntent().getBooleanExtra(EXTRA_OPEN_CATEGORY_FRAGMENT, false);
        mSelectorView.init(openCategoryFragment);
        mSelectorView.hideAllItem();
        mSelectorView.setOnCategorySelectedListener(this);
        mSelectorView.setShowAllInChildList(false);
        boolean showTwo = getIntent().getBooleanExtra(EXTRA_SHOW_TWO, false);
        if (showTwo) {
            mSelectorView.setShowTwo(showTwo);
        }
    }

    @Override
    public void onSelected(Category category) {
        if (openCategoryFragment) {
            //如果是去拿category数据，打开fragment
            CategoryFragment.startWithCategory(this, category);
        } else {
            //通过result返回Category对象
            Intent data = new Intent();
            data.putExtra(EXTRA_CATEGORY, category);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelectCategoryActivity.class), REQUEST_CODE);
    }

    /**
     * 如果不是跳往category fragment，可以使用此跳转方法，ActivityResult会返回Category对象
     */
    public static void startWithShowTwo(Activity activity, boolean showTwo) {
        Intent intent = new Intent(activity, SelectCategoryActivity.class);
        intent.putExtra(EXTRA_SHOW_TWO, showTwo);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 如果是跳往category fragment，可以使用此跳转方法
     */
    public static void startForCategoryFragment(Activity activity) {
        Intent intent = new Intent(activity, SelectCategoryActivity.class);
        intent.putExtra(EXTRA_SHOW_TWO, true);
        intent.putExtra(EXTRA_OPEN_CATEGORY_FRAGMENT, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static Category getSelectedCategory(int requestCode, int resultCode, Intent data){
        return (Category) data.getSerializableExtra(EXTRA_CATEGORY);
    }
}
