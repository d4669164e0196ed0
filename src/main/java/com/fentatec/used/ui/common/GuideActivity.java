package com.fentatec.used.ui.common;

import android.support.v4.view.ViewPager;

import com.fentatec.used.R;
import com.fentatec.used.adapter.GuidePagerAdapter;
import com.fentatec.used.ui.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;

    private int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {

        viewPager = (ViewPager) findView(R.id.guide_vp);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new GuidePagerAdapter(this, guideImages));
    }

}
