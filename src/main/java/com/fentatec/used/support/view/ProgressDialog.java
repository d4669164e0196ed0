/*
 * Loading dialog with no title that does not cancel on an outside touch. Both constructors inflate
 * the same layout and bind mMessageTv. The setMessage overloads set the text, make it visible and
 * return the dialog so calls can be chained.
 */
package com.fentatec.used.support.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentatec.used.R;

/**
 * 加载中的Dialog
 */
public class ProgressDialog extends Dialog {
    @BindView(R.id.dialog_message)
    TextView mMessageTv;
    public ProgressDialog(Context context) {
        super(context);
        initView();
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * requestWindowFeature has to come before setContentView, because the framework rejects
     * feature requests once content is set.
     */
    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_dialog_progress);
        // Binding runs after setContentView so that dialog_message already exists to be found.
        ButterKnife.bind(this);
    }

    public ProgressDialog setMessage(String message) {
        mMessageTv.setText(message);
        mMessageTv.setVisibility(View.VISIBLE);
        // Returning this allows calls such as new ProgressDialog(ctx).setMessage(text).show().
        return this;
    }

    public ProgressDialog setMessage(int resid) {
        mMessageTv.setText(resid);
        mMessageTv.setVisibility(View.VISIBLE);
        return this;
    }
}
