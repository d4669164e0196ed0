package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.network.model.user.UserBindBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.AuthThirdAccountActivity;

import java.util.ArrayList;
import java.util.List;

public class BindAccountFragment extends BaseFragment implements AuthThirdAccountActivity
            .AuthResultCallback {

  public static final int BIND_RESULT_CODE= 12321312;
  public static final String ARG_USERINFO = StringDecoder.decode("");
  public static final String EXTRA_BIND_RESULT = StringDecoder.decode("");
  public static final String EXTRA_USERINFO = StringDecoder.decode("");

  @BindView(R.id.right_arrow2)
  ImageView rightArrow;
  @BindView(R.id.tv_wechat_nickname)
  TextView tvWechatName;
  @BindView(R.id.tv_bind)
  TextView tvBind;

  private ViewSubscriber<UserBindBean> bindSubscriber;
  private boolean bound = true;
  Userinfo userinfo;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_bind_account;
  }

  @Override
  protected void initViews() {
    tvBind.setVisibility(View.VISIBLE);
    userinfo = getArguments().getParcelable(ARG_USERINFO);
    updateBindView(userinfo.getBind());
  }

  public static void start(Fragment fragment, String title, Userinfo userinfo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_USERINFO, userinfo);
    CommonFragmentActvity.startForResultFromFragment(fragment, BindAccountFragment.class.getName(),
            title, bundle);
  }

  private void bindAccount(String platform, String authCode) {
      showProgressDialog();
      bindSubscriber = new ViewSubscriber<UserBindBean>(getActivity()) {
          @Override
          public void onResult(UserBindBean userBindBean) {
              BindAccountFragment.this.dismissProgressDialog();
              List<UserBindBean> beans = new ArrayList<>();
              beans.add(userBindBean);
              BindAccountFragment.this.updateBindView(beans);
              BindAccountFragment.this.userinfo.setBind(beans);
              Intent intent = new Intent();
              Bundle bundle = new Bundle();
              bundle.putParcelable(EXTRA_USERINFO, BindAccountFragment.this.userinfo);
              intent.putExtra(EXTRA_BIND_RESULT, BIND_RESULT_CODE);
              intent.putExtras(bundle);
              BindAccountFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
              BindAccountFragment.this.dismissProgressDialog();
          }

          @Override
          public void onError(Throwable error) {
              super.onError(error);
              BindAccountFragment.this.dismissProgressDialog();
          }
      };

      subscribeResponse(ApiManager.getInstance().getUser().bindWx(platform, authCode), bindSubscriber);
  }

  private void updateBindView(List<UserBindBean> list) {
    tvWechatName.setVisibility(View.VISIBLE);
    if (list == null || list.size() == 0) {
        rightArrow.setVisibility(View.VISIBLE);
        bound = false;
        tvBind.setText(getString(R.string.action_bind));
        tvWechatName.setText(getString(R.string.my_wallet_wechat));
    } else {
      bound = true;
      tvWechatName.setText(list.get(0).getNickname());
      tvBind.setText(getString(R.string.my_accout_binded));
      rightArrow.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onAuthResult(String platform, String authCode) {
      bindAccount(platform, authCode);
  }

  @OnClick(R.id.ll_bind_wechat)
  void clickBind() {
      if (!bound)
          AuthThirdAccountActivity.launchFromFragment(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    AuthThirdAccountActivity.handleAuthResult(requestCode, resultCode, data, this);
  }
}
