/*
 * Fixes ServerResponse<List<ExercisesModel>> as the type QuestionResponseListener passes to
 * JsonParser.
 */
package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

class QuestionListTypeToken extends TypeToken<ServerResponse<List<ExercisesModel>>> {
    final QuestionResponseListener owner;
    QuestionListTypeToken(QuestionResponseListener owner){this.owner=owner;}
}
