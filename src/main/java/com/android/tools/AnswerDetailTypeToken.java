package com.android.tools;

import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Subclass fixes BaseResponse<AnswerDetailModel> as a runtime Type for JsonParser.fromJson.
 */
class AnswerDetailTypeToken extends TypeToken<BaseResponse<AnswerDetailModel>> {
    final AnswerDetailResponseListener listener;

    AnswerDetailTypeToken(AnswerDetailResponseListener listener) {
        this.listener = listener;
    }
}
