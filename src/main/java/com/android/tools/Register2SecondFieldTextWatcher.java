/*
 * After each edit of the registration password field, removes all compound drawables when the
 * field is empty and otherwise shows the clear icon at its right end.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.Register2Activity;

public class Register2SecondFieldTextWatcher implements TextWatcher {
    final Register2Activity activity;

    public Register2SecondFieldTextWatcher(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No state is kept between edits, so the icon always matches whether the current text is
        // empty.
        if (TextUtils.isEmpty(editable)) {
            Register2Activity.getPasswordInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Register2Activity.getPasswordInput(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null, Register2Activity.getClearIcon(this.activity), null);
        }
    }
}
