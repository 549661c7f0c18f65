package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Keeps the full generic type ServerResponse<List<ExercisesModel>> for the question list.
 */
class QuestionsWithIdsTypeToken extends TypeToken<ServerResponse<List<ExercisesModel>>> {
    final QuestionsWithIdsSuccessListener listener;

    QuestionsWithIdsTypeToken(QuestionsWithIdsSuccessListener listener) {
        this.listener = listener;
    }
}
