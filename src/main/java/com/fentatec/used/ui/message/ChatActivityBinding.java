package com.fentatec.used.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.protection.strings.codec.runtime.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;

/**
 * Binds the views and click listeners of {@link ChatActivity}.
 */
public class ChatActivityBinding<T extends ChatActivity> implements Unbinder {

    protected T target;

    private View goOrderView;
    private View cameraView;
    private View faceView;
    private View sendView;
    private View assistView;

    @SuppressWarnings("unchecked")
    public ChatActivityBinding(final T target, final Finder finder, Object source) {
        this.target = target;

        target.mProductLayout = finder.findRequiredViewAsType(source, R.id.ll_product, StringDecoder.decode(""), LinearLayout.class);
        target.mProductIv = finder.findRequiredViewAsType(source, R.id.iv_product, StringDecoder.decode(""), ImageView.class);
        target.mProductNameTv = finder.findRequiredViewAsType(source, R.id.tv_name, StringDecoder.decode(""), TextView.class);
        target.mProductPriceTv = finder.findRequiredViewAsType(source, R.id.tv_price, StringDecoder.decode(""), TextView.class);
        target.mGoOrderBtn = finder.castView(goOrderView = finder.findRequiredView(source, R.id.btn_go_order, StringDecoder.decode("")), R.id.btn_go_order, StringDecoder.decode(""), Button.class);
        ((View) goOrderView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goOrderOrProduct();
            }
        });

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
        target.mInputEt = finder.findRequiredViewAsType(source, R.id.et_input, StringDecoder.decode(""), EditText.class);
        target.mSendVs = finder.findRequiredViewAsType(source, R.id.vs_container, StringDecoder.decode(""), ViewSwitcher.class);
        target.mCameraIb = finder.castView(cameraView = finder.findRequiredView(source, R.id.ib_camera, StringDecoder.decode("")), R.id.ib_camera, StringDecoder.decode(""), ImageButton.class);
        ((View) cameraView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendImg();
            }
        });

        target.mFaceIb = finder.castView(faceView = finder.findRequiredView(source, R.id.ib_face, StringDecoder.decode("")), R.id.ib_face, StringDecoder.decode(""), ImageButton.class);
        ((View) faceView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeEmoji();
            }
        });

        target.mSendBtn = finder.castView(sendView = finder.findRequiredView(source, R.id.btn_send, StringDecoder.decode("")), R.id.btn_send, StringDecoder.decode(""), Button.class);
        ((View) sendView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMsg();
            }
        });
        target.mExtendLayout = finder.findRequiredViewAsType(source, R.id.layout_extend, StringDecoder.decode(""), FrameLayout.class);
        target.mAssistView = assistView = finder.findRequiredView(source, R.id.view_assist, StringDecoder.decode(""));
        assistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAssistView();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.mProductLayout = null;
        target.mProductIv = null;
        target.mProductNameTv = null;
        target.mProductPriceTv = null;
        target.mGoOrderBtn = null;
        target.mRecyclerView = null;
        target.mInputEt = null;
        target.mSendVs = null;
        target.mCameraIb = null;
        target.mFaceIb = null;
        target.mSendBtn = null;
        target.mExtendLayout = null;
        target.mAssistView = null;

        goOrderView.setOnClickListener(null);
        goOrderView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        faceView.setOnClickListener(null);
        faceView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        assistView.setOnClickListener(null);
        assistView = null;

        this.target = null;
    }
}
