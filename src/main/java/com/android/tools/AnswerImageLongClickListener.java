/*
 * In mode 0, a long press on a real image removes it and broadcasts submit_answer_complete. The
 * placeholder and other modes are left unchanged.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

class AnswerImageLongClickListener implements View.OnLongClickListener {
    final AnswerImageHolder holder;
    final AnswerImageAdapter adapter;
    AnswerImageLongClickListener(AnswerImageHolder holder, AnswerImageAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        String url = holder.owner.imagePaths.get(holder.position);
        if (holder.owner.mode == 0 && !url.equals("add")) {
            holder.owner.imagePaths.remove(holder.position);
            holder.owner.notifyDataSetChanged();
            holder.owner.context.sendBroadcast(new Intent("com.pingshifen.student.submit_answer_complete"));
        }
        // Always consumes the press, even when nothing was removed.
        return true;
    }
}
