package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Fills the pager with the hand-picked questions fetched by id.
 */
public class QuestionsWithIdsSuccessListener implements Response.Listener<String> {
    final ExercisesVosActivity activity;

    public QuestionsWithIdsSuccessListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        // Any exception, including a parse error, is only printed. A non-zero status leaves the
        // pager empty.
        try {
            ServerResponse<List<ExercisesModel>> feedback = new JsonParser().fromJson(response,
                    new QuestionsWithIdsTypeToken(this).getType());
            if (feedback.getStatus() == 0) {
                if (feedback.getServerTime() != 0L) {
                    AppApplication.serverTime = feedback.getServerTime();
                }
                ExercisesVosActivity.getAdapter(activity).setExercises(feedback.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
