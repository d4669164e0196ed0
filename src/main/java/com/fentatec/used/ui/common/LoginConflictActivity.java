package com.fentatec.used.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.SessionUtils;

public class LoginConflictActivity extends FragmentActivity{

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionUtils.logoutAsync(this,null);
        showConflictDialog();
    }

    private void showConflictDialog() {
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .content(R.string.login_conflict_content)
                .positiveText(R.string.ok)
                .onPositive(this::onConfirmClicked)
                .show();
    }

    final void onConfirmClicked(MaterialDialog dialog, DialogAction action) {
        SessionUtils.navigateToMain(this);
        dialog.dismiss();
        finish();
    }

    public static void start(final Context context){
        Intent intent = new Intent(context, LoginConflictActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

}
