/*
 * Routes a tap on an unsubmitted-papers row to the review card or to the exercise answer screen.
 * The choice depends on the answer held by the adapter, the deadline against the server time, and
 * the paper's patch flag.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.AnswerFormModel;
import com.mellevia.study.data.model.PaperModel;

class UnsubmitPaperItemClickListener implements AdapterView.OnItemClickListener {
    final UnsubmitPapersView papersView;

    UnsubmitPaperItemClickListener(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
        PaperModel paper = (PaperModel) adapterView.getAdapter().getItem(position);
        // A deadline at or before AppApplication.serverTime closes submission; for example,
        // deadline 900 with server time 900 gives true.
        boolean submitStop = paper.getDeadline().intValue() <= AppApplication.serverTime;
        // The adapter looks up an answer by paper id. null means none is held for this paper.
        AnswerFormModel answer = this.papersView.paperAdapter.getAnswer(paper.getId());
        Intent intent;
        // The review card is chosen when an answer exists, or when submission is closed and
        // enablePatch is not 1. For example, an open paper with no answer goes to the exercise
        // screen. A closed paper with enablePatch 0 and no answer goes to the review card.
        if (answer != null || (submitStop && paper.getEnablePatch().intValue() != 1)) {
            intent = new Intent(this.papersView.context, PaperReviewCardActivity.class);
            // "aid" is attached only when the adapter returned an answer.
            if (answer != null) {
                intent.putExtra("aid", answer.getId());
            }
            intent.putExtra("paper_info", paper);
            this.papersView.context.startActivity(intent);
            return;
        }
        intent = new Intent(this.papersView.context, ExercisesAnswerActivity.class);
        // "anwser" is true while submission is open or when enablePatch is 1.
        if (!submitStop || paper.getEnablePatch().intValue() == 1) {
            intent.putExtra("anwser", true);
        } else {
            intent.putExtra("anwser", false);
        }
        intent.putExtra("submitStop", submitStop);
        // subjective is true only for paper type 20.
        boolean subjective = paper.getType().intValue() == 20;
        intent.putExtra("subjective", subjective);
        intent.putExtra("pid", paper.getId());
        this.papersView.context.startActivity(intent);
    }
}
