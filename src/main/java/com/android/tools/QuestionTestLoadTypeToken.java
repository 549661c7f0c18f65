package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Keeps ApiResponse<List<ExercisesModel>> available at runtime, so data parses as a list of
 * exercises.
 */
class QuestionTestLoadTypeToken extends TypeToken<ApiResponse<List<ExercisesModel>>> {
    final QuestionTestLoadResponseListener owner;

    QuestionTestLoadTypeToken(QuestionTestLoadResponseListener listener) {
        this.owner = listener;
    }
}
