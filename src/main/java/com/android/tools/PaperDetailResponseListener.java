/*
 * Handles the paper-detail reply: it parses the model, stores it on the activity, hands it and its
 * question list to the exercises adapter, then opens the pager at the activity's saved index and
 * sets the 1-based counter title. Parse and null errors are caught and printed.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.PaperDetailModel;
import com.pingshifen.student.R;

public class PaperDetailResponseListener implements Response.Listener<String> {
    final ExercisesAnswerActivity activity;

    public PaperDetailResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the spinner goes away for every reply, even one that fails
        // to parse.
        ProgressDialogHelper.dismissLoading();
        try {
            ServerResponse<PaperDetailModel> baseResponse = new JsonParser().fromJson(response, new PaperDetailTypeToken(this).getType());
            if (baseResponse.getStatus() == 0) {
                if (baseResponse.getServerTime() != 0) {
                    AppApplication.serverTime = baseResponse.getServerTime();
                }
                ExercisesAnswerActivity.setPaperDetail(activity, baseResponse.getData());
                ExercisesAnswerActivity.getExercisesAdapter(activity).setPaperDetail(ExercisesAnswerActivity.getPaperDetail(activity));
                // Questions are set after the paper detail, and the title below counts
                // buildAnswerRecords after this call, so the total reflects the new list.
                ExercisesAnswerActivity.getExercisesAdapter(activity).setExercises(ExercisesAnswerActivity.getPaperDetail(activity).getHasQues());
                // Index 0 needs no page change because the pager already starts there; the title
                // simply shows 1.
                if (ExercisesAnswerActivity.getIndex(activity) == 0) {
                    activity.setTitleText(String.format(activity.getString(R.string.paper_number), 1, ExercisesAnswerActivity.getExercisesAdapter(activity).buildAnswerRecords().size()));
                } else {
                    // For index 3 with 10 records, the pager jumps without animation to page 3 and
                    // the title shows 4 and 10.
                    ExercisesAnswerActivity.getViewPager(activity).setCurrentItem(ExercisesAnswerActivity.getIndex(activity), false);
                    activity.setTitleText(String.format(activity.getString(R.string.paper_number), ExercisesAnswerActivity.getIndex(activity) + 1, ExercisesAnswerActivity.getExercisesAdapter(activity).buildAnswerRecords().size()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
