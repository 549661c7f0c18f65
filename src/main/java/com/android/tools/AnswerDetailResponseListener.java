package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Loads answer records into the paper model and updates the submitted state. Errors are printed
 * only.
 */
public class AnswerDetailResponseListener implements Response.Listener<String> {
    final ExercisesAnswerActivity activity;

    public AnswerDetailResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            BaseResponse<AnswerDetailModel> baseResponse = new JsonParser().fromJson(response, new AnswerDetailTypeToken(this).getType());
            if (baseResponse.getStatus() == 0) {
                if (baseResponse.getServerTime() != 0) {
                    AppApplication.serverTime = baseResponse.getServerTime();
                }
                ExercisesAnswerActivity.setAnswerDetail(activity, baseResponse.getData());
                // Evaluation status and TEvaFlag are summed and passed as one value with the
                // records.
                ExercisesAnswerActivity.getPaperModel(activity).setAnswerRecords(ExercisesAnswerActivity.getAnswerDetail(activity).getAnswerRecords(), ExercisesAnswerActivity.getAnswerDetail(activity).getEvaStatus() + ExercisesAnswerActivity.getAnswerDetail(activity).getTEvaFlag());
                // The submitted state is taken from isEvaFlagged after the detail and records are
                // set.
                ExercisesAnswerActivity.setSubmitted(activity, ExercisesAnswerActivity.isEvaFlagged(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
