/*
 * Runs a school search on every edit of the search box and shows the clear icon only while there
 * is text. SchoolClearTouchListener handles taps on that icon.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.SelectSchoolActivity;

public class SchoolSearchWatcher implements TextWatcher {
    final SelectSchoolActivity activity;

    /**
     * Tracks whether the clear icon is off, so drawables are reset only when the box moves between
     * empty and non-empty, not on every key.
     */
    private boolean iconHidden;

    public SchoolSearchWatcher(SelectSchoolActivity activity) {
        this.activity = activity;
        this.iconHidden = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (!this.iconHidden) {
                SelectSchoolActivity.getSearchInput(activity).setCompoundDrawablesWithIntrinsicBounds(SelectSchoolActivity.getSearchIcon(activity), null, null, null);
                this.iconHidden = true;
            }
            // An empty box searches with null; for example typing "a" shows the icon and searches
            // "a", "ab" only searches, and erasing everything hides the icon and searches null.
            SelectSchoolActivity.requestSearch(activity, null);
        } else {
            if (iconHidden) {
                SelectSchoolActivity.getSearchInput(activity).setCompoundDrawablesWithIntrinsicBounds(SelectSchoolActivity.getSearchIcon(activity), null, SelectSchoolActivity.getClearIcon(activity), null);
                this.iconHidden = false;
            }
            SelectSchoolActivity.requestSearch(activity, s.toString());
        }
    }
}
