/*
 * Keeps the activity's word-count view in step with the text; only afterTextChanged does work, so
 * the number is set once per edit.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellevia.study.activity.CreateAnnounceActivity;

/**
 * Shows how many characters the announcement holds.
 */
public class CreateAnnounceTextWatcher implements TextWatcher {

    final CreateAnnounceActivity activity;

    public CreateAnnounceTextWatcher (CreateAnnounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 chars, so an emoji made of a surrogate pair adds two; 12 chars
        // are shown as "12".
        CreateAnnounceActivity.getWordCount(activity).setText(String.valueOf(s.length()));
    }
}
