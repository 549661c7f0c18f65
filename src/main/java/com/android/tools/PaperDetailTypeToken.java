package com.android.tools;

import com.mellevia.study.data.model.PaperDetailModel;

/**
 * Subclass fixes BaseResponse<PaperDetailModel> as a runtime Type for JsonParser.fromJson.
 */
class PaperDetailTypeToken extends TypeToken<BaseResponse<PaperDetailModel>> {
    final PaperDetailResponseListener listener;

    PaperDetailTypeToken(PaperDetailResponseListener listener) {
        this.listener = listener;
    }
}
