/*
 * Stand-in for android-form-edittext's com.andreabaccega.widget.EditTextValidator (the library
 * is not served): checks an EditText against its validators.
 */
package com.andreabaccega.widget;

import com.andreabaccega.formedittextvalidator.Validator;

public interface EditTextValidator {

    void addValidator(Validator theValidator) throws IllegalArgumentException;

    boolean testValidity();

    boolean testValidity(boolean showUIError);
}
