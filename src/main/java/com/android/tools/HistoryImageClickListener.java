/*
 * A tap leaves the list unchanged. It only sends a select_history_answer_complete broadcast
 * carrying the tapped image's URL in the url extra.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

class HistoryImageClickListener implements View.OnClickListener {
    final HistoryImageHolder holder;
    final HistoryImageAdapter adapter;
    HistoryImageClickListener(HistoryImageHolder holder, HistoryImageAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String url = holder.owner.imagePaths.get(holder.position);
        Intent intent = new Intent("com.pingshifen.student.select_history_answer_complete");
        intent.putExtra("url", url);
        holder.owner.context.sendBroadcast(intent);
    }
}
