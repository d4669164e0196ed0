/*
 * Lets the user edit their own nickname: the screen opens with the current name from the passed
 * Userinfo, and the bottom button validates the trimmed text, skips the request when nothing
 * changed, and otherwise sends the profile update. On success it posts a UserinfoUpdateEvent
 * carrying the new name and closes, so listeners on the bus can refresh without refetching.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.UserinfoUpdateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;

/**
 * 修改昵称：昵称不能为空，也不能含 nickname_filter 里的词
 */
public class MyNickChangeFragment extends BaseFragment {

    @BindView(R.id.et_1)
    EditText nicknameEt;
    /**
     * Filled from resources at bind time, which is why the matching view binder is given
     * Resources.
     */
    @BindArray(R.array.nickname_filter)
    String[] filters;

    private Userinfo userInfo;

    /**
     * Stores the Userinfo under MyEditInfoFragment.ARG_USERINFO, the same key initViews reads
     * back; it is expected non-null because initViews dereferences it.
     */
    public static void start(Activity activity, String title, Userinfo userinfo) {
        Bundle args = new Bundle();
        args.putParcelable(MyEditInfoFragment.ARG_USERINFO, userinfo);
        CommonFragmentActvity.startWithArguments(activity, MyNickChangeFragment.class.getName(), title, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_nick_change;
    }

    @Override
    protected void initViews() {
        userInfo = getArguments().getParcelable(MyEditInfoFragment.ARG_USERINFO);
        nicknameEt.setText(userInfo.getUsername());
        // Puts the cursor after the last character so typing appends to the current name.
        nicknameEt.setSelection(nicknameEt.getText().length());
    }

    @OnClick(R.id.btn_bottom)
    void commit() {
        final String nickname = nicknameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(R.string.my_nick_empty);
            return;
        }
        // Plain case-sensitive substring match: with a filter entry "ad", the nickname "Bradley"
        // is rejected.
        for (String filter : filters) {
            if (nickname.contains(filter)) {
                showToast(R.string.my_nick_filtered);
                return;
            }
        }
        // An unchanged name closes the screen with no request and no event.
        if (nickname.equals(userInfo.getUsername())) {
            getActivity().finish();
            return;
        }
        showProgressDialog();
        // Sex is resent unchanged from the loaded Userinfo alongside the new nickname.
        subscribeResponse(ApiManager.getInstance().getUser().updateUserProfile(userInfo.getUid(), nickname, userInfo.getSex()),
                new ViewSubscriber<Userinfo>(getActivity()) {
                    @Override
                    public void onResult(Userinfo result) {
                        dismissProgressDialog();
                        BusProvider.post(new UserinfoUpdateEvent(nickname, MyEditInfoFragment.TAG_NICKNAME));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }
}
