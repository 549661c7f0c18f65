/*
 * Supplies list rows for appeal records. setAppealRecords stores the list and triggers a redraw.
 * getView inflates a row once, caches its child views in an AppealRecordHolder through the view
 * tag, and fills in the owner name, the creation time, the final score and a status label. The
 * label and its colour both come from the status of the nested appeal record.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.AppealRecordModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AppealRecordAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Null until setAppealRecords runs, which must happen before the list reads the count.
	 */
	private List<AppealRecordModel> records;
	
	private PaperModel paper;
	
	public AppealRecordAdapter(Context context, PaperModel paper) {
		super();
		this.context = context;
		this.paper = paper;
	}
	
	/**
	 * A null argument becomes an empty list. A non-null list is held by reference.
	 */
	public void setAppealRecords(List<AppealRecordModel> records) {
		if (records == null) {
			this.records = new ArrayList<AppealRecordModel>();
		} else {
			this.records = records;
		}
		notifyDataSetChanged();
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppealRecordHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_paper_apperl_record, null);
			holder = new AppealRecordHolder();
			holder.name = convertView.findViewById(R.id.name);
			holder.submitWrapper = convertView.findViewById(R.id.submit_wrapper);
			holder.submitDate = convertView.findViewById(R.id.submit_date);
			holder.submitCount = convertView.findViewById(R.id.submit_count);
			holder.evaStatus = convertView.findViewById(R.id.eva_status);
			convertView.setTag(holder);
		} else {
			holder = (AppealRecordHolder) convertView.getTag();
		}
		holder.position = position;
		AppealRecordModel appealRecord = records.get(position);
		
		holder.name.setText(appealRecord.getOwner().getName());
		// getGmtCreate is scaled by 1000 in long arithmetic, as seconds to milliseconds, before
		// formatting.
		holder.submitDate.setText(String.format(context.getString(R.string.paper_submit_date),
				DateFormats.monthDayTimeFormat.format(appealRecord.getGmtCreate() * (long) 1000)));
		
		holder.submitCount.setVisibility(View.VISIBLE);
		holder.submitCount.setText(String.format(context.getString(R.string.paper_eva_score), appealRecord.getFinalScore()));

		// Status 0 and status 10 each get their own fixed label. Every other status value falls
		// through to a third label.
		holder.evaStatus.setText(
				appealRecord.getAppealRecord().getStatus() == 0 ? "未处理"
			:	appealRecord.getAppealRecord().getStatus() == 10 ? "已完成" : "已驳回");
		// The colour follows the same status test: the main style colour only for 10, and red for
		// 0 and for any other value.
		holder.evaStatus.setTextColor(
				appealRecord.getAppealRecord().getStatus() == 0 ? context.getResources().getColor(R.color.red)
				: 	appealRecord.getAppealRecord().getStatus() == 10 ? context.getResources().getColor(R.color.main_style_color) : context.getResources().getColor(R.color.red));
		
		return convertView;
	}

}
