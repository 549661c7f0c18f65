package com.android.tools;

import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateCountdownUpdater implements TimeSelectionListener {

    final ModifyDateActivity activity;

    public ModifyDateCountdownUpdater(ModifyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(long time) {
        // Milliseconds become whole seconds for the eva deadline, for example 61999 ms gives 61.
        ModifyDateActivity.getPaper(activity).setEvaDeadline((int) (time / 1000));
    }

    @Override
    public void onTimeConfirmed(long time) {
    }
}
