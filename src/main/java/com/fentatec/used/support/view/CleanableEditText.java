package com.fentatec.used.support.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.strings.codec.util.text.StringDecoder;
import com.andreabaccega.formedittextvalidator.Validator;
import com.andreabaccega.widget.DefaultEditTextValidator;
import com.andreabaccega.widget.EditTextValidator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CleanableEditText extends AppCompatEditText {
    private EditTextValidator editTextValidator;
    private Drawable mRightDrawable;
    private boolean isHasFocus;
    private Drawable lastErrorIcon = null;

    public CleanableEditText(Context context) {
        super(context);
        init();
        editTextValidator = new DefaultEditTextValidator(this, context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        editTextValidator = new DefaultEditTextValidator(this, attrs, context);
    }

    public void addValidator(Validator user) throws IllegalArgumentException{
        editTextValidator.addValidator(user);
    }

    public EditTextValidator getEditTextValidator() {
        return editTextValidator;
    }

    public void setEditTextValidator(EditTextValidator editTextValidator){
        this.editTextValidator = editTextValidator;
    }

    public boolean testValidity() {
        return editTextValidator.testValidity();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        editTextValidator = new DefaultEditTextValidator(this, attrs, context);
    }

    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        String paramString = getText().toString();
        if ((TextUtils.isEmpty(paramString)) && (keyCode == KeyEvent.KEYCODE_DEL))
            return true;
        return super.onKeyPreIme(keyCode, event);
    }

    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);
        lastErrorIcon = icon;
        if (error != null) {
            showErrorIconHax(icon);
        }
    }

    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showErrorIconHax(lastErrorIcon);
    }

    private void showErrorIconHax(Drawable icon) {
        if (icon != null && (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN || Build
                .VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            try {
                Field mEditorField = Class.forName(StringDecoder.decode("")).getDeclaredField(
                        StringDecoder.decode(""));
                mEditorField.setAccessible(true);
                Object editor = mEditorField.get(this);

                Class<?> editorClass = Class.forName(StringDecoder.decode(""));
                final Method showError = editorClass.getDeclaredMethod(StringDecoder.decode(""), Drawable
                        .class);
                showError.setAccessible(true);
                showError.invoke(editor, icon);
            } catch (Exception ex) {
            }
        }
    }

    private void init() {
        mRightDrawable = getCompoundDrawables()[2];
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        setClearDrawableVisible(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                boolean isInnerWidth;
                isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private class TextWatcherImpl implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            int length = getText().toString().length();
            boolean isVisible = length >= 1;
            setClearDrawableVisible(isVisible);
        }
    }

    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        public void onFocusChange(View v, boolean hasFocus) {
            isHasFocus = hasFocus;
            if (isHasFocus) {
                int length = getText().toString().length();
                boolean isVisible = (length >= 1);
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable right = isVisible ? mRightDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(3));
    }

    // 晃动动画
    public Animation shakeAnimation(int CycleTimes) {
        Animation translateAnimation = new TranslateAnimation(0, 8, 0, 5);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
}
