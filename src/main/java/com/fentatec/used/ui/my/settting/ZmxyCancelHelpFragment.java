package com.fentatec.used.ui.my.settting;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseFragment;

public class ZmxyCancelHelpFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zmxy_how_to_cancel;
    }

    @Override
    protected void initViews() {

    }
}
