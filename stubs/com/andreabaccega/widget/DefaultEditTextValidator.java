/*
 * Stand-in for android-form-edittext's com.andreabaccega.widget.DefaultEditTextValidator (the
 * library is not served). The text is valid when it is not empty (unless empty text is
 * allowed) and every added Validator accepts it; otherwise the first failing message is set
 * as the EditText's error. From the layout it reads, by attribute name, emptyAllowed,
 * emptyErrorString, testErrorString and customRegexp (a regular expression the text must
 * match), the attributes the library declares.
 */
package com.andreabaccega.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DefaultEditTextValidator implements EditTextValidator {

    private static final String DEFAULT_EMPTY_ERROR = "This field cannot be empty";
    private static final String DEFAULT_TEST_ERROR = "Invalid value";

    protected final EditText editText;
    protected final List<Validator> validators = new ArrayList<>();
    protected boolean emptyAllowed = false;
    protected String emptyErrorString = DEFAULT_EMPTY_ERROR;

    public DefaultEditTextValidator(EditText editText, Context context) {
        this.editText = editText;
    }

    public DefaultEditTextValidator(EditText editText, AttributeSet attrs, Context context) {
        this.editText = editText;
        if (attrs == null) {
            return;
        }
        String testError = null;
        String regexp = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("emptyAllowed".equals(name)) {
                emptyAllowed = attrs.getAttributeBooleanValue(i, false);
            } else if ("emptyErrorString".equals(name)) {
                emptyErrorString = stringValue(context, attrs, i, DEFAULT_EMPTY_ERROR);
            } else if ("testErrorString".equals(name)) {
                testError = stringValue(context, attrs, i, null);
            } else if ("customRegexp".equals(name)) {
                regexp = stringValue(context, attrs, i, null);
            }
        }
        if (!TextUtils.isEmpty(regexp)) {
            final Pattern pattern = Pattern.compile(regexp);
            addValidator(new Validator(testError != null ? testError : DEFAULT_TEST_ERROR) {
                @Override
                public boolean isValid(EditText et) {
                    return pattern.matcher(et.getText()).matches();
                }
            });
        }
    }

    private static String stringValue(Context context, AttributeSet attrs, int index, String fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getString(res);
        }
        String value = attrs.getAttributeValue(index);
        return value != null ? value : fallback;
    }

    @Override
    public void addValidator(Validator theValidator) throws IllegalArgumentException {
        if (theValidator == null) {
            throw new IllegalArgumentException("theValidator argument should not be null");
        }
        validators.add(theValidator);
    }

    @Override
    public boolean testValidity() {
        return testValidity(true);
    }

    @Override
    public boolean testValidity(boolean showUIError) {
        String error = null;
        if (TextUtils.isEmpty(editText.getText())) {
            if (!emptyAllowed) {
                error = emptyErrorString;
            }
        } else {
            for (Validator validator : validators) {
                if (!validator.isValid(editText)) {
                    error = validator.hasErrorMessage() ? validator.getErrorMessage() : DEFAULT_TEST_ERROR;
                    break;
                }
            }
        }
        if (error != null) {
            if (showUIError) {
                editText.setError(error);
            }
            return false;
        }
        return true;
    }
}
