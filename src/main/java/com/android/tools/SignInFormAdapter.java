/*
 * Binds sign-in forms to list rows. Each row shows the creation date with the sign-in count,
 * whether the form is still open, and whether it carries a sign record. Rows are reused through
 * the SignInFormHolder kept in the view tag. setForms must run before any count call, since forms
 * starts unset.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class SignInFormAdapter extends BaseAdapter {

    private Context context;
    private List<SigiInFormModel> forms;

    public SignInFormAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference. Null becomes an empty list, so the count is 0.
     */
    public void setForms(List<SigiInFormModel> forms) {
        if (forms == null) {
            this.forms = new ArrayList<SigiInFormModel>();
        } else {
            this.forms = forms;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int position) {
        return forms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignInFormHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_sign, null);
            holder = new SignInFormHolder();
            holder.dateText = convertView.findViewById(R.id.date);
            holder.countText = convertView.findViewById(R.id.count);
            holder.statusText = convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (SignInFormHolder) convertView.getTag();
        }

        holder.position = position;
        // The count goes straight after the formatted date and before the 人签到 suffix, so a count
        // of 12 shows the date followed by 12人签到.
        SigiInFormModel form = forms.get(position);
        // Creation time is in seconds and is scaled to milliseconds for the formatter, e.g.
        // 1700000000 becomes 1700000000000.
        holder.dateText.setText(DateFormats.bracketedMonthDayFormat.format(form.getGmtCreate() * 1000L) + form.getSCount() + "人签到");
        // countText shows the open or closed state. Stop 0 counts as open and any other value as
        // closed.
        holder.countText.setText(form.getStop() == 0 ? "进行中" : "已结束");
        // The color follows the same stop test: the main style color while open, the subtitle
        // color once closed.
        holder.countText.setTextColor(form.getStop() == 0 ? context.getResources().getColor(R.color.main_style_color) : context.getResources().getColor(R.color.text_color_subtitle));
        holder.statusText.setVisibility(View.VISIBLE);
        // A non-null sign record counts as signed. It shows 签到成功 in the main color, and otherwise
        // 未签到 in red.
        boolean flag = form.getSignRecord() != null;
        holder.statusText.setText(flag ? "签到成功" : "未签到");
        holder.statusText.setTextColor(flag ? context.getResources().getColor(R.color.main_style_color) : context.getResources().getColor(R.color.red));

        return convertView;
    }

}
