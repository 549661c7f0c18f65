/*
 * Fills a list of balance records, one row per AmountRecordModel, with a colored cover, the signed
 * amount, a kind label, a description, a status and the modification time. setRecords replaces the
 * list and appendRecords extends it, and each then calls notifyDataSetChanged so the list view
 * asks getView again. getView reuses rows through the AmountRecordViewHolder kept in each view's
 * tag, and fills each row first by record type, then by status. maskAccount shortens the payout
 * accounts shown on withdrawal rows.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AmountRecordModel;
import com.mellevia.study.data.model.InviteRecordModel;
import com.pingshifen.student.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AmountRecordAdapter extends BaseAdapter {

    private List<AmountRecordModel> records;
    private Context context;
    /**
     * The pattern "0" formats a number with no fraction digits and uses DecimalFormat's default
     * half-even rounding, so 12.5 becomes "12" and 12.6 becomes "13".
     */
    private DecimalFormat format = new DecimalFormat("0");

    public AmountRecordAdapter(Context context) {
        this.context = context;
    }

    private String maskAccount(String amountTakeType) {
        String source = "";
        if (TextUtils.isEmpty(amountTakeType)) return source;
        int pos = amountTakeType.indexOf("@");
        // With four or fewer characters before '@', or in total, the account is shown unmasked.
        try {
            if (pos != -1) {
                int end = pos - 4;
                source = end == 0 ? amountTakeType : amountTakeType.replace(amountTakeType.substring(0, end), "****");
            } else {
                source = amountTakeType.length() == 4 ? amountTakeType : amountTakeType.replace(amountTakeType.substring(0, amountTakeType.length() - 4), "****");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            source = amountTakeType;
        }
        return source;
    }

    /**
     * A null argument becomes an empty list, so later calls have a list to work on.
     */
    public void setRecords(List<AmountRecordModel> records) {
        if (records != null) {
            this.records = records;
        } else {
            this.records = new ArrayList<AmountRecordModel>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and adds the new ones after them. Because setRecords stores the
     * caller's list itself, this adds into that list.
     */
    public void appendRecords(List<AmountRecordModel> records) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        if (records != null) this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AmountRecordViewHolder viewHolder;
        // A new row inflates item_amount and caches its six views in a holder stored as the tag. A
        // recycled row gets the holder back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_amount, null);
            viewHolder = new AmountRecordViewHolder();
            viewHolder.cover = view.findViewById(R.id.cover);
            viewHolder.bonusCount = view.findViewById(R.id.bonus_count);
            viewHolder.amountType = view.findViewById(R.id.amount_type);
            viewHolder.amountDesc = view.findViewById(R.id.amount_desc);
            viewHolder.amountTime = view.findViewById(R.id.amount_time);
            viewHolder.amountStatus = view.findViewById(R.id.amount_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AmountRecordViewHolder) view.getTag();
        }
        viewHolder.position = i;
        AmountRecordModel record = records.get(i);
        // Type 10 is a task row, 20 an invitation row and -10 a withdrawal row. Any other type
        // sets none of the cover, amount, kind or description views.
        switch (record.getType()) {
            case 10:
                switch(record.getTaskVo().getTask().getType()) {
                    case 10:
                        viewHolder.cover.setImageResource(R.color.tag_bg_0);
                        break;
                    case 20:
                        viewHolder.cover.setImageResource(R.color.tag_bg_2);
                        break;
                    case 30:
                        viewHolder.cover.setImageResource(R.color.tag_bg_1);
                        break;
                    default:
                        viewHolder.cover.setImageResource(R.color.tag_bg_4);
                } // end of switch
                // Formatting and then parsing gives a whole number, so an amount of 12.6 shows as
                // "+13".
                viewHolder.bonusCount.setText("+" + Integer.parseInt(format.format(record.getAmount())));
                viewHolder.amountType.setText("任务");
                viewHolder.amountDesc.setText(record.getTaskVo().getTask().getName());
                break;
            case 20:
                viewHolder.cover.setImageResource(R.color.tag_bg_5);
                viewHolder.bonusCount.setText("+" + Integer.parseInt(format.format(record.getAmount())));
                viewHolder.amountType.setText("邀请");
                InviteRecordModel inviteRecord = record.getInviteRecord();
                // When the invitee's id equals the logged-in user's id, the row names the invitor.
                // Otherwise it names the invitee.
                if (inviteRecord.getWho().getId().equals(AppApplication.userInfo.getId())) {
                    viewHolder.amountDesc.setText("被【" + inviteRecord.getInvitor().getName() + "】邀请");
                } else {
                    viewHolder.amountDesc.setText("邀请【" + inviteRecord.getWho().getName() + "】");
                } // end of if-else
                break;
            case -10:
                viewHolder.cover.setImageResource(R.color.tag_bg_6);
                // The minus sign is added as text after Math.abs, so amounts of -50 and 50 both
                // show "-50".
                viewHolder.bonusCount.setText("-" + Integer.parseInt(format.format(Math.abs(record.getAmount()))));
                viewHolder.amountType.setText("提现");
                if (record.getAmountTake().getType().intValue() == 0) {
                    viewHolder.amountDesc.setText("支付宝【" + maskAccount(record.getAmountTake().getAccount()) + "】");
                } else {
                    viewHolder.amountDesc.setText("手机【" + maskAccount(record.getAmountTake().getAccount()) + "】");
                } // end of if-else
                break;
        }
        // Four or more characters, such as "+100", set 18sp; "+99" gets 24sp. Both branches set a
        // size.
        if(viewHolder.bonusCount.getText().length() > 3) {
            viewHolder.bonusCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            viewHolder.bonusCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } // end of if-else
        // Status 0 shows one text for withdrawals and another for every other type. Statuses other
        // than 0, 10 and -10 set no status text.
        switch (record.getStatus()) {
            case 0:
                String recordStatus = record.getType() == -10 ? "审核中" : "进行中";
                viewHolder.amountStatus.setText(recordStatus);
                viewHolder.amountStatus.setTextColor(context.getResources().getColor(
                        R.color.yellow));
                break;
            case 10:
                viewHolder.amountStatus.setText("成功");
                viewHolder.amountStatus.setTextColor(context.getResources().getColor(
                        R.color.main_style_color));
                break;
            case -10:
                viewHolder.amountStatus.setText("失败");
                viewHolder.amountStatus.setTextColor(context.getResources().getColor(
                        R.color.red));
                break;
        } // end of switch
        // The stored time is multiplied by 1000, which turns seconds into milliseconds before
        // formatting.
        viewHolder.amountTime.setText(DateFormats.chineseDateTimeFormat.format(record.getGmtModified()
                .longValue() * 1000));
        return view;
    }
}
