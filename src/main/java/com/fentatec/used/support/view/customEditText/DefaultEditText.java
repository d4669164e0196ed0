package com.fentatec.used.support.view.customEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A text box for a free remark (a rating comment, the reason of a refused refund): it holds an
 * EditText that takes android:hint, android:gravity, android:minLines and android:inputType from
 * the layout, and hands out what was typed as a String.
 */
public class DefaultEditText extends FrameLayout {

    /** Read from the layout; ascending, as obtainStyledAttributes needs. */
    private static final int[] EDIT_ATTRS = {
            android.R.attr.gravity, android.R.attr.hint, android.R.attr.minLines, android.R.attr.inputType};

    private EditText editText;

    public DefaultEditText(Context context) {
        this(context, null);
    }

    public DefaultEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        // Indexes 0 to 3 below follow the order of EDIT_ATTRS.
        TypedArray a = context.obtainStyledAttributes(attrs, EDIT_ATTRS);
        // With no gravity in the layout, text starts at the top left, as a multi-line box needs.
        editText.setGravity(a.getInt(0, Gravity.TOP | Gravity.START));
        editText.setHint(a.getText(1));
        // minLines is set only when the layout gives it; otherwise the EditText keeps its own
        // default.
        if (a.hasValue(2)) {
            editText.setMinLines(a.getInt(2, 1));
        }
        // The default is multi-line plain text.
        editText.setInputType(a.getInt(3, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        // The array is recycled only after every read, since it cannot be read afterwards.
        a.recycle();
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The text typed so far ("" when empty). */
    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }
}
