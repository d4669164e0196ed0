/*
 * A RelativeLayout that lays a progress overlay and an error TextView over its own children and
 * switches their visibility to show the content, a loading indicator or an error message. init
 * builds both overlay views once from two styled attributes: a cover colour and whether the
 * progress view starts visible. The show* methods and the shorter switchState overloads all
 * forward to the four-argument switchState. That method is the only place that writes mState and
 * changes overlay visibility. getState and the is* checks only read mState.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentatec.used.R;

import java.util.Collections;
import java.util.List;

/**
 * 主要用于异步操作的时候切换界面不同状态
 * State有: CONTENT | PROGRESS | ERROR
 * CONTENT: 正常应该显示的内容
 * PROGRESS: 加载控件 可以自定义颜色
 * ERROR: 错误或者重载提示
 * 内部直接可以全屏自定义
 * <p/>
 * 使用注意点:
 * 1. 一旦使用这个View 最好直接把xml文件中需要显示的内容放入其中 然后进行自由控制
 */
public class ProgressLayout extends RelativeLayout {

    /**
     * Tags set on the progress overlay and the error text in init, so they can be told apart from
     * the children declared in XML.
     */
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";

    /**
     * Starts as CONTENT whatever the progress attribute says; only switchState changes it
     * afterwards.
     */
    private State mState = State.CONTENT;

    private TextView mErrorTextView;
    /**
     * Either a bare ProgressBar or a LinearLayout wrapping one, depending on the colour attribute
     * read in init.
     */
    private View mProgressView;

    /**
     * Every constructor calls init and builds the progress and error
     * views.
     */
    public ProgressLayout(Context context) {
        super(context);
        init(null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLayout);
        // Indexes 0 and 1 are positions inside R.styleable.ProgressLayout, so they depend on the
        // attribute order in that styleable. A missing colour reads as 0, and so does an explicit
        // fully transparent colour; both take the bare-bar branch.
        int color = typedArray.getColor(0, 0);
        boolean progress = typedArray.getBoolean(1, false);
        typedArray.recycle();

        // 加载progressBar的layout
        LayoutParams params;
        // With no colour, the ProgressBar is centred at its natural size and the content around it
        // stays visible. With a colour, a full-size tinted cover hides the content and centres the
        // bar inside it.
        if (color == 0) {
            mProgressView = new ProgressBar(getContext());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // 使用linearLayout包装且设置背景色
            LinearLayout cover = new LinearLayout(getContext());
            cover.setGravity(Gravity.CENTER);
            cover.setBackgroundColor(color);
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            cover.addView(new ProgressBar(getContext()));
            mProgressView = cover;
        }
        mProgressView.setTag(TAG_PROGRESS);
        // Added during construction, before any XML children are inflated into this layout. Those
        // children therefore come later in drawing order, which is why switchState calls
        // bringToFront.
        addView(mProgressView, params);


        mErrorTextView = new TextView(getContext());
        mErrorTextView.setTextColor(Color.parseColor("#ffffff"));
        mErrorTextView.setTag(TAG_ERROR);
        LayoutParams errorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mErrorTextView, errorParams);

        // 设置初始化progressBar状态
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /*------公共方法开始------*/
    /**
     * 显示加载按钮
     */
    public void showProgress() {
        switchState(State.PROGRESS, null, Collections.<Integer>emptyList());
    }

    /**
     * 显示加载按钮
     */
    public void showProgress(List<Integer> align) {
        switchState(State.PROGRESS, null, align);
    }

    /**
     * 显示错误按钮
     */
    public void showErrorText() {
        switchState(State.ERROR, null, Collections.<Integer>emptyList());
    }

    /**
     * 显示错误按钮
     */
    public void showErrorText(List<Integer> align) {
        switchState(State.ERROR, null, align);
    }

    /**
     * 显示错误文字
     *
     * @param errorText 错误的提示文字
     */
    public void showErrorText(String errorText, OnClickListener listener) {
        switchState(State.ERROR, errorText, Collections.<Integer>emptyList());
        // The listener is set only by this overload. The other error overloads keep whatever
        // listener an earlier call attached.
        mErrorTextView.setOnClickListener(listener);
    }

    /**
     * 显示错误文字
     *
     * @param errorText 错误的提示文字
     */
    public void showErrorText(String errorText, List<Integer> align) {
        switchState(State.ERROR, errorText, align);
    }

    /**
     * 显示正常状态
     */
    public void showContent() {
        switchState(State.CONTENT, null, Collections.<Integer>emptyList());
    }


    public void showContent(List<Integer> align) {
        switchState(State.CONTENT, null, align);
    }

    /**
     * 进入下一个状态
     */
    public void switchState(State state) {
        switchState(state, null, Collections.<Integer>emptyList());
    }

    /**
     * 进入下一个状态
     */
    public void switchState(State state, String text) {
        switchState(state, text, Collections.<Integer>emptyList());
    }

    /**
     * 进入下一个状态
     */
    public void switchState(State state, List<Integer> align) {
        switchState(state, null, align);
    }

    /**
     * 进入下一个状态
     */
    public void switchState(State state, String text, List<Integer> align) {
        // Stored before the visibilities change, so getState and the is* checks report the
        // requested state straight away.
        this.mState = state;

        switch (state) {
            case CONTENT:
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                break;
            case PROGRESS:
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                // bringToFront moves the view to the end of the child list, so it draws above the
                // content children added after init.
                mProgressView.bringToFront();
                break;
            case ERROR:
                // Null or empty text keeps the previous message. For example, showErrorText()
                // after showErrorText("Network error", l) shows "Network error" again.
                if (!TextUtils.isEmpty(text)) {
                    mErrorTextView.setText(text);
                }
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                mErrorTextView.bringToFront();
                break;
        }
    }

    /**
     * @return 当前状态
     */
    public State getState() {
        return this.mState;
    }

    /**
     * 判断当前状态是否是PROGRESS状态
     */
    public boolean isProgress() {
        return this.mState == State.PROGRESS;
    }

    /**
     * 判断当前状态是否是CONTENT状态
     */
    public boolean isContent() {
        return this.mState == State.CONTENT;
    }

    /**
     * 判断当前状态是否是ERROR状态
     */
    public boolean isError() {
        return this.mState == State.ERROR;
    }
    /*------公共方法结束------*/

    public enum State {
        CONTENT,
        PROGRESS,
        ERROR
    }

}
