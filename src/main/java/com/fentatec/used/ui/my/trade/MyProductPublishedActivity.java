package com.fentatec.used.ui.my.trade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.text.codec.core.util.StringDecoder;
import com.squareup.otto.Subscribe;
import com.fentatec.used.R;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.ui.base.BaseActivity;

/**
 * 我发布的
 */
public class MyProductPublishedActivity extends BaseActivity {
    @BindView(R.id.my_product_selling)
    TextView myProductSelling;
    @BindView(R.id.my_product_soldout)
    TextView myProductSoldout;
    @BindView(R.id.divider_bottom1)
    View dividerBottom1;
    @BindView(R.id.divider_bottom2)
    View dividerBottom2;

    private MyProductPublishedFragment soldOutFragment;
    private MyProductPublishedFragment sellingFragment;
    private Fragment currentFragment;
    private static final String TAG_SELLING = "selling";
    private static final String TAG_SOLD_OUT = "sold_out";

    private String fragmentTag(Fragment fragment) {
        return fragment == sellingFragment ? TAG_SELLING : TAG_SOLD_OUT;
    }


    private Bundle createArgs(boolean isSelling) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), isSelling);
        return bundle;
    }

    public MyProductPublishedFragment getSoldOutFragment() {
        if (soldOutFragment == null) {
            soldOutFragment = (MyProductPublishedFragment) getSupportFragmentManager().findFragmentByTag(TAG_SOLD_OUT);
        }
        if (soldOutFragment == null) {
            soldOutFragment = new MyProductPublishedFragment();
            soldOutFragment.setArguments(createArgs(false));
        }
        return soldOutFragment;
    }

    public MyProductPublishedFragment getSellingFragment() {
        if (sellingFragment == null) {
            sellingFragment = (MyProductPublishedFragment) getSupportFragmentManager().findFragmentByTag(TAG_SELLING);
        }
        if (sellingFragment == null) {
            sellingFragment = new MyProductPublishedFragment();
            sellingFragment.setArguments(createArgs(true));
        }
        return sellingFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_published_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventBusRegistered = true;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setTitle(getString(R.string.my_published_product), true, false);

        myProductSelling.setSelected(true);

    }

    @Override
    protected void initViews() {
        if (!getSellingFragment().isAdded()) {
            addFragment(getSellingFragment());
        }
    }

    protected void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.common_fragment, fragment, fragmentTag(fragment)).commit();
    }

    @OnClick({R.id.my_product_selling, R.id.my_product_soldout})
    void swithView(View view) {
        switch (view.getId()) {
            case R.id.my_product_selling:
                myProductSelling.setSelected(true);
                myProductSoldout.setSelected(false);
                dividerBottom1.setVisibility(View.VISIBLE);
                dividerBottom2.setVisibility(View.GONE);
                switchFragment(getSoldOutFragment(), getSellingFragment());
                break;
            case R.id.my_product_soldout:
                myProductSelling.setSelected(false);
                myProductSoldout.setSelected(true);
                dividerBottom1.setVisibility(View.GONE);
                dividerBottom2.setVisibility(View.VISIBLE);
                switchFragment(getSellingFragment(), getSoldOutFragment());
                break;
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                // 先隐藏当前Fragment，如果to这个fragment没加入队列，则加入
                transaction.hide(from).add(R.id.common_fragment, to, fragmentTag(to)).commit();
            } else {
                // 隐藏当前的Fragment，显示下一个
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Subscribe
    public void editUpdate(ProductEditEvent productEditEvent) {
        if (StringDecoder.decode("").equals(productEditEvent.editType)) {
            if (getSellingFragment().isVisible()) {
                getSellingFragment().updateProduct(productEditEvent.productBean);
            } else {
                getSoldOutFragment().updateProduct(productEditEvent.productBean);
            }
        }
    }

    public void refreshSoldOutFragment() {
        if (soldOutFragment != null) {
            getSoldOutFragment().refreshData();
        }
    }

    public void refreshSellingFragment() {
        if (sellingFragment != null) {
            getSellingFragment().refreshData();
        }
    }

}
