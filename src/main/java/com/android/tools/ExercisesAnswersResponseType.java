package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Keeps the full generic type ServerResponse<List<ExercisesModel>> for the answer list.
 */
class ExercisesAnswersResponseType extends TypeToken<ServerResponse<List<ExercisesModel>>> {

    final ExercisesAnswersResponseListener listener;

    ExercisesAnswersResponseType(ExercisesAnswersResponseListener listener) {
        this.listener = listener;
    }

}
