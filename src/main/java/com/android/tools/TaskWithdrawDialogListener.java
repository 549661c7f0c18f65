/*
 * Item listener for the withdrawal choice dialog on the task screen. It closes the dialog and
 * opens the matching withdrawal screen with the current amount info.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.mellevia.study.activity.TaskActivity;

public class TaskWithdrawDialogListener implements DialogInterface.OnClickListener {
    
    final TaskActivity activity;

    public TaskWithdrawDialogListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Item 0 opens the Alipay screen and item 1 the phone screen, each with amount_info
        // attached. Any other index only closes the dialog.
        switch (which) {
            case 0:
                Intent intent = new Intent(TaskActivity.getContext(activity), MoneyTakeAlipayActivity.class);
                intent.putExtra("amount_info", TaskActivity.getAmountInfo(activity));
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(TaskActivity.getContext(activity), MoneyTakePhoneActivity.class);
                intent.putExtra("amount_info", TaskActivity.getAmountInfo(activity));
                activity.startActivity(intent);
                break;
        }
    }
}
