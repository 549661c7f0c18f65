/*
 * Opens the appeal screen for a tapped row of a paper's appeal list, passing the tapped record as
 * "appeal_info" and the owning view's paper as "paper_info".
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TAppealActivity;
import com.mellevia.study.data.model.AppealRecordModel;

class AppealItemClickListener implements AdapterView.OnItemClickListener {
    final GroupPaperAppealsView appealsView;

    AppealItemClickListener(GroupPaperAppealsView appealsView) {
        this.appealsView = appealsView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
        // The row's item comes from the list's own adapter and is cast to an appeal record. The
        // activity is started from the context the view stored at construction.
        AppealRecordModel record = (AppealRecordModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(this.appealsView.context, TAppealActivity.class);
        intent.putExtra("appeal_info", record);
        intent.putExtra("paper_info", this.appealsView.paperModel);
        this.appealsView.context.startActivity(intent);
    }
}
