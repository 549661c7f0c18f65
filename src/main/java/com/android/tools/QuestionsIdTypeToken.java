package com.android.tools;

import com.mellevia.study.data.model.QuestionsIdModel;

/**
 * Subclass fixes ServerResponse<QuestionsIdModel> as a runtime Type for JsonParser.fromJson.
 */
class QuestionsIdTypeToken extends TypeToken<ServerResponse<QuestionsIdModel>> {
    final QuestionsIdResponseListener listener;

    QuestionsIdTypeToken(QuestionsIdResponseListener listener) {
        this.listener = listener;
    }
}
