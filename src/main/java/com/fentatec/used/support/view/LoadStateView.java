/*
 * Overlay that shows either a spinner with a message or a state icon with text, while its click
 * handling keeps touches from reaching views beneath it. showProgress and showState make it
 * visible and decide whether a tap may reload; hide clears that permission and takes the view out
 * of layout. A listener fires only after showState(..., true) and before the next showProgress or
 * hide.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.fentatec.used.R;

public class LoadStateView extends FrameLayout {

    private ProgressBar mProBar;
    private ImageView mStateIv;
    private TextView mStateTv;
    private OnReloadListener mReLoadListener;
    /**
     * The only gate on reloading; showState sets it from canReLoad, and showProgress and hide
     * reset it to false.
     */
    private boolean mReloadAble = false;

    public interface OnReloadListener {
        void onReload();
    }

    public LoadStateView(Context context) {
        super(context);
        initView();
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public LoadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        // Inflated without a parent and then added with WRAP_CONTENT and centre gravity, so the
        // content sits in the middle of the frame whatever size the frame is.
        View root = inflate(getContext(), R.layout.view_load_state, null);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        addView(root, p);

        mProBar = (ProgressBar) findViewById(R.id.load_progress);
        mStateIv = (ImageView) findViewById(R.id.state_iv);
        mStateTv = (TextView) findViewById(R.id.state_tv);

        //拦截下层事件
        setClickable(true);
        // The listener covers the whole frame, so a tap anywhere on the overlay can start a reload
        // when both the listener and the flag allow it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReLoadListener != null && mReloadAble) {
                    mReLoadListener.onReload();
                }

            }
        });

    }

    public void hide() {
        mReloadAble = false;
        setVisibility(GONE);
    }


    public void setOnReLoadListener(OnReloadListener l) {
        this.mReLoadListener = l;
    }

    public void showProgress(int res) {
        String msg;
        try {
            // If the id is not found, the exception is logged and the spinner still shows, with
            // empty text.
            msg = getResources().getString(res);
            showProgress(msg);
        } catch (Resources.NotFoundException ex) {
            Logger.e(ex, null);
            showProgress("");
        }
    }

    public void showProgress(String msg) {
        mStateIv.setVisibility(GONE);
        mProBar.setVisibility(VISIBLE);
        mStateTv.setText(msg);
        mReloadAble = false;
        setVisibility(VISIBLE);
    }

    public void showState(int resID, int stateRes, boolean canReLoad) {
        // This overload does not catch a missing stateRes, so a bad id throws from getString
        // instead of falling back the way showProgress(int) does.
        showState(resID, getResources().getString(stateRes), canReLoad);

    }

    public void showState(int resID, String state, boolean canReLoad) {
        mStateIv.setVisibility(VISIBLE);
        mStateIv.setImageResource(resID);
        // INVISIBLE keeps the spinner's layout space next to the icon, whereas showProgress
        // removes the icon entirely with GONE.
        mProBar.setVisibility(INVISIBLE);
        mStateTv.setText(state);
        mReloadAble = canReLoad;
        setVisibility(VISIBLE);
    }

}
