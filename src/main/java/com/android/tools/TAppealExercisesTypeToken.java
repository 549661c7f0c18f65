/*
 * Fixes ServerResponse<List<ExercisesModel>> as the type TAppealLoadResponseListener passes to
 * JsonParser.
 */
package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

class TAppealExercisesTypeToken extends TypeToken<ServerResponse<List<ExercisesModel>>> {
    final TAppealLoadResponseListener owner;
    TAppealExercisesTypeToken(TAppealLoadResponseListener owner){this.owner=owner;}
}
