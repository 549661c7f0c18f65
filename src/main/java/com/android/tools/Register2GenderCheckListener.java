/*
 * Records the chosen gender on the registration user info when the radio selection changes: the
 * male button stores 1 and the female button stores 2.
 */
package com.android.tools;

import android.widget.RadioGroup;

import com.mellevia.study.activity.Register2Activity;
import com.pingshifen.student.R;

public class Register2GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final Register2Activity activity;

    public Register2GenderCheckListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id, such as -1 when the group's selection is cleared, leaves the
        // stored gender unchanged.
        switch (i) {
            case R.id.male:
                Register2Activity.getUserInfo(this.activity).setGender(1);
                break;
            case R.id.female:
                Register2Activity.getUserInfo(this.activity).setGender(2);
        }
    }
}
