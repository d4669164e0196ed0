package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.text.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.model.user.UserBindBean;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;

public class MyWalletAccountFragment extends BaseFragment {

    @BindView(R.id.tv_wechat_nickname)
    TextView MyWcName;

    @BindView(R.id.right_arrow2)
    View rightArrow;

    UserBindBean boundAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet_account_unbind;
    }

    @Override
    protected void initViews() {
        boundAccount = getArguments().getParcelable(StringDecoder.decode(""));
        rightArrow.setVisibility(View.GONE);
        showNickname(boundAccount);

    }

    private void showNickname(UserBindBean bean) {
        MyWcName.setText(bean.getNickname());
    }

    @OnClick(R.id.unbind)
    void unBindAccount() {
        UnBindAccountVPActivity.startForResult(this, boundAccount.getId());
    }


    public static void open(Fragment context, UserBindBean boundAccount) {
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode(""), boundAccount);
        CommonFragmentActvity.startForResultFromFragment(context, MyWalletAccountFragment.class.getName(), context.getString(R.string.label_my_wallet_my_wechat), args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//解绑账号返回
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
