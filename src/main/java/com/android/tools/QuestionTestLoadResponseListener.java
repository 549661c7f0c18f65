/*
 * Handles the reply that fetches an exercise by id for the question test screen. The reply is
 * parsed as a ServerResponse holding a list of exercises. On status 0 the question container is
 * emptied, and the first exercise is laid out at screen width, wrapped in an OptionView and added
 * to the container. A non-zero status or any exception shows the same failure toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.QuestionTestActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class QuestionTestLoadResponseListener implements Response.Listener {
    final QuestionTestActivity activity;

    public QuestionTestLoadResponseListener(QuestionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        this.handleLoadResponse((String) result);
    }

    public void handleLoadResponse(String response) {
        ProgressDialogHelper.dismissLoading();

        try {
            ServerResponse apiResponse = (ServerResponse) new JsonParser().fromJson(response, new QuestionTestLoadTypeToken(this).getType());
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0) {
                    AppApplication.serverTime = apiResponse.getServerTime();
                }

                // Clearing first means each successful load replaces the shown question instead of
                // stacking a new one under it.
                QuestionTestActivity.getQuestionWrapper(this.activity).removeAllViews();
                ExerciseTextLayout exercise = ExerciseTextLayout.getInstance(QuestionTestActivity.getContext(this.activity));
                // Only element 0 is shown. An empty or null list throws here, and the catch turns
                // that into the failure toast.
                exercise.setExercise((ExercisesModel) ((List) apiResponse.getData()).get(0), DeviceHelper.getScreenWidth(QuestionTestActivity.getContext(this.activity)), 1);
                OptionView optionView = new OptionView(QuestionTestActivity.getContext(this.activity), exercise, 0, 0L);
                QuestionTestActivity.getQuestionWrapper(this.activity).addView(optionView);
            } else {
                MessageHelper.showShortToast(QuestionTestActivity.getContext(this.activity), "题目获取失败，请检查id是否正确");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageHelper.showShortToast(QuestionTestActivity.getContext(this.activity), "题目获取失败，请检查id是否正确");
        }

    }
}
