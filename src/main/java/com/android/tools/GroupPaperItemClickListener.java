/*
 * Routes a tapped paper either to its review card or to the answering screen, depending on an
 * existing answer, the deadline and the patch flag.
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

class GroupPaperItemClickListener implements AdapterView.OnItemClickListener {
    final GroupPaperView paperView;

    GroupPaperItemClickListener(GroupPaperView paperView) {
        this.paperView = paperView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View paramView, int position, long id) {
        PaperModel paper = (PaperModel) parent.getAdapter().getItem(position);
        // The deadline is compared with the server time last stored by the response listeners; an
        // equal value counts as closed.
        boolean submitStop = paper.getDeadline() <= AppApplication.serverTime;
        AnswerFormModel answerForm = paperView.adapter.getAnswer(paper.getId());
        // && binds first: review when already answered, or when closed with patching off; e.g.
        // deadline 1000, serverTime 1200, no answer and enablePatch 0 goes to review.
        if (answerForm != null || submitStop && paper.getEnablePatch() != 1) {
            //查看问卷
            Intent intent = new Intent(paperView.context, PaperReviewCardActivity.class);
            if (answerForm != null) {
                // With no answer the review card gets no aid extra, only the group and the paper.
                intent.putExtra("aid", answerForm.getId());
            }
            intent.putExtra("group_info", paperView.group);
            intent.putExtra("paper_info", paper);
            paperView.context.startActivity(intent);
        } else {
            //提交答卷
            Intent intent = new Intent(paperView.context, ExercisesAnswerActivity.class);
            // In this branch the value is always true, since reaching it requires !submitStop or
            // enablePatch == 1.
            intent.putExtra("anwser", !submitStop || paper.getEnablePatch() == 1);
            intent.putExtra("submitStop", submitStop);
            // The subjective extra is true only when the paper type is 20.
            intent.putExtra("subjective", paper.getType() == 20);
            intent.putExtra("group_info", paperView.group);
            intent.putExtra("pid", paper.getId());
            paperView.context.startActivity(intent);
        }
    }
}
