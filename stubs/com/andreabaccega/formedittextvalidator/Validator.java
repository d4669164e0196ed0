/*
 * Stand-in for android-form-edittext's com.andreabaccega.formedittextvalidator.Validator
 * (the library is not served): one rule an EditText's text must pass, with the error message
 * shown when it does not.
 */
package com.andreabaccega.formedittextvalidator;

import android.widget.EditText;

public abstract class Validator {

    protected String errorMessage;

    public Validator(String customErrorMessage) {
        this.errorMessage = customErrorMessage;
    }

    public abstract boolean isValid(EditText et);

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
