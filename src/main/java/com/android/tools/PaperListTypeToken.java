package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Subclass fixes ServerResponse<List<ExercisesModel>> as a runtime Type for JsonParser.fromJson.
 */
class PaperListTypeToken extends TypeToken<ServerResponse<List<ExercisesModel>>> {
    final PaperListResponseListener listener;

    PaperListTypeToken(PaperListResponseListener listener) {
        this.listener = listener;
    }
}
