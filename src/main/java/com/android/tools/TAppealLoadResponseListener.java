/*
 * Loads the exercise for TAppealActivity and shows it. The reply is parsed, the first exercise is
 * laid out at screen width, and the result is added as an OptionView to the question wrapper.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TAppealActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class TAppealLoadResponseListener implements Response.Listener {

    final TAppealActivity activity;

    public TAppealLoadResponseListener(TAppealActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        try {
            JsonParser parser = new JsonParser();
            ServerResponse<List<ExercisesModel>> exercises = parser.fromJson(response, new TAppealExercisesTypeToken(this).getType());
            // A nonzero status leaves the screen unchanged and skips the server time update.
            if(exercises.getStatus() != 0) return;
            if(exercises.getServerTime() != 0l) {
                AppApplication.serverTime = exercises.getServerTime();
            }

            final ExerciseTextLayout htmlLoader = ExerciseTextLayout.getInstance(TAppealActivity.getContext(activity));
            // Only the first exercise is used; an empty or null list throws here and is caught
            // below, so no view is added.
            htmlLoader.setExercise(exercises.getData().get(0), DeviceHelper.getScreenWidth(TAppealActivity.getContext(activity)), TAppealActivity.getAppealId(activity));
            final OptionView oView = new OptionView(TAppealActivity.getContext(activity), htmlLoader, 0, 0L);
            // The wrapper is not cleared first, so each successful response adds one more view.
            TAppealActivity.getQuestionWrapper(activity).addView(oView);
        } catch (Exception e) {
            // Any failure is printed and the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
