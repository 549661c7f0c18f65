/*
 * Takes the raw JSON reply, parses it, and on status 0 records the server time, stores the detail
 * model on the activity and hands its records to the exercises adapter. Any other status is
 * dropped silently, with no toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Loads answer records into the pager adapter, then loads the paper's questions. Errors are printed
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
            // The type token subclass carries the full generic type
            // ServerResponse<AnswerDetailModel>, which a plain Class object could not express.
            ServerResponse<AnswerDetailModel> baseResponse = new JsonParser().fromJson(response, new AnswerDetailTypeToken(this).getType());
            if (baseResponse.getStatus() == 0) {
                // A server time of 0 counts as absent, so AppApplication.serverTime keeps its
                // earlier value.
                if (baseResponse.getServerTime() != 0) {
                    AppApplication.serverTime = baseResponse.getServerTime();
                }
                ExercisesAnswerActivity.setDetailModel(activity, baseResponse.getData());
                // setDetailModel must come first because the model is read back from the activity
                // here. The second argument adds evaStatus and tEvaFlag, e.g. 1 + 0 gives 1.
                ExercisesAnswerActivity.getExercisesAdapter(activity).setAnswerRecords(ExercisesAnswerActivity.getDetailModel(activity).getAnswerRecords(), ExercisesAnswerActivity.getDetailModel(activity).getEvaStatus() + ExercisesAnswerActivity.getDetailModel(activity).getTEvaFlag());
                // The paper is loaded after the detail and records are set.
                ExercisesAnswerActivity.loadPaperDetail(activity, ExercisesAnswerActivity.getPid(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
