package com.android.tools;

import com.mellevia.study.data.model.QuestionsIdModel;

/**
 * Subclass fixes BaseResponse<QuestionsIdModel> as a runtime Type for JsonParser.fromJson.
 */
class QuestionsIdTypeToken extends TypeToken<BaseResponse<QuestionsIdModel>> {
    final QuestionsIdResponseListener listener;

    QuestionsIdTypeToken(QuestionsIdResponseListener listener) {
        this.listener = listener;
    }
}
