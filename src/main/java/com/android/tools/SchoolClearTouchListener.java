/*
 * Turns the right edge of the school search box into a clear button.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.SelectSchoolActivity;

public class SchoolClearTouchListener implements View.OnTouchListener {
    final SelectSchoolActivity activity;

    public SchoolClearTouchListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The tap zone is a strip as wide as the scaled default height, measured from the
                // right edge, e.g. width 600 and height 48 gives 552, so a release at x 580
                // clears.
                int clearBtnStartX = (int) (v.getWidth() - DeviceHelper.getScaledDefaultHeight());
                int touchX = (int) event.getX();
                if (touchX > clearBtnStartX) {
                    if (!TextUtils.isEmpty(SelectSchoolActivity.getSearchInput(activity).getText())) {
                        SelectSchoolActivity.getSearchInput(activity).setText("");

                        int inputType = SelectSchoolActivity.getSearchInput(activity).getInputType();
                        // The input type is briefly set to TYPE_NULL while the field handles the
                        // event, so the tap does not bring up the soft keyboard; the old type is
                        // then restored.
                        SelectSchoolActivity.getSearchInput(activity).setInputType(InputType.TYPE_NULL);
                        SelectSchoolActivity.getSearchInput(activity).onTouchEvent(event);
                        SelectSchoolActivity.getSearchInput(activity).setInputType(inputType);

                        return true;
                    }
                }
                // Returning false for other touches and for an empty box lets the field handle
                // them as usual.
                return false;
        }
        return false;
    }
}
