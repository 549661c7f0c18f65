/*
 * Handles the paper-list reply for ExercisesActivity: on status 0 it stores any server time, loads
 * the papers into the adapter, sets the counter title and reveals the change button, plus the
 * correct button when page correction is enabled. Any thrown error is caught and printed.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.student.R;

import java.util.List;

public class PaperListResponseListener implements Response.Listener<String> {
    final ExercisesActivity activity;

    public PaperListResponseListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            // PaperListTypeToken gives the parser the nested generic type
            // ServerResponse<List<ExercisesModel>>.
            ServerResponse<List<ExercisesModel>> baseResponse = new JsonParser().fromJson(response, new PaperListTypeToken(this).getType());
            if (baseResponse.getStatus() == 0) {
                if (baseResponse.getServerTime() != 0) {
                    AppApplication.serverTime = baseResponse.getServerTime();
                }
                ExercisesActivity.getAdapter(activity).setExercises(baseResponse.getData());
                // Must follow setExercises so the total is the new size. The counter is 1-based: item 0
                // of 5 papers shows 1 and 5.
                activity.setTitleText(String.format(activity.getString(R.string.paper_number), ExercisesActivity.getViewPager(activity).getCurrentItem() + 1, ExercisesActivity.getAdapter(activity).getAnsweredExercises().size()));
                // The change button appears only after a successful load, so it stays hidden if
                // parsing or the status check fails.
                activity.findViewById(R.id.change).setVisibility(View.VISIBLE);
                if (AppConfig.isPageCorrect()) {
                    activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
