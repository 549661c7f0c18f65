package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Keeps ServerResponse<List<ExercisesModel>> available at runtime, so data parses as a list of
 * exercises.
 */
class QuestionTestLoadTypeToken extends TypeToken<ServerResponse<List<ExercisesModel>>> {
    final QuestionTestLoadResponseListener owner;

    QuestionTestLoadTypeToken(QuestionTestLoadResponseListener listener) {
        this.owner = listener;
    }
}
