package com.android.tools;

import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Subclass fixes ServerResponse<AnswerDetailModel> as a runtime Type for JsonParser.fromJson.
 */
class AnswerDetailTypeToken extends TypeToken<ServerResponse<AnswerDetailModel>> {
    final AnswerDetailResponseListener listener;

    AnswerDetailTypeToken(AnswerDetailResponseListener listener) {
        this.listener = listener;
    }
}
