/*
 * Handles taps on a member in the sign-in grid. When the member has a sign record and detail
 * display is on, a toast shows when and how they signed in. When the member has no record, a
 * confirmation dialog naming them opens, and OwnerSignConfirmListener or SignCancelListener
 * handles the answer.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SignRecordModel;
import com.pingshifen.student.R;

public class SignItemClickListener implements AdapterView.OnItemClickListener {
    final TSignActivity activity;

    public SignItemClickListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OwnerModel owner = (OwnerModel) parent.getAdapter().getItem(position);
        // Records are looked up in the grid adapter by owner id; null means this member has no
        // sign record yet.
        SignRecordModel record = TSignActivity.getGridAdapter(activity).getSignRecord(owner.getId());
        if (record != null) {
            if (!AppConfig.detailEnabled) return;
            // A tFlag of 0 shows the time and the distance with two decimals, so 12.345 displays
            // as 12.35; any other tFlag shows a fixed message with no distance.
            if (record.getTFlag() == 0) {
                MessageHelper.showShortToast(TSignActivity.getContext(activity),
                        DateFormats.monthDayTimeFormat.format(record.getGmtCreate() * 1000L) +
                                "\n距离老师" + String.format("%1$.2f", record.getDistance().floatValue()) + "米远处签到成功。");
            } else {
                MessageHelper.showShortToast(TSignActivity.getContext(activity),
                        DateFormats.monthDayTimeFormat.format(record.getGmtCreate() * 1000L) +
                                "\n老师亲自处理签到");
            }
        } else {
            MessageHelper.showTwoButtonTextDialog(TSignActivity.getContext(activity), "签到",
                    "确定帮【" + owner.getName() + "】签到？",
                    R.string.ok, R.string.cancel, new OwnerSignConfirmListener(this, owner), new SignCancelListener(this));
        }
    }
}
