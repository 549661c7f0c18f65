package com.android.tools;

import com.mellevia.study.data.model.PaperDetailModel;

/**
 * Subclass fixes ServerResponse<PaperDetailModel> as a runtime Type for JsonParser.fromJson.
 */
class PaperDetailTypeToken extends TypeToken<ServerResponse<PaperDetailModel>> {
    final PaperDetailResponseListener listener;

    PaperDetailTypeToken(PaperDetailResponseListener listener) {
        this.listener = listener;
    }
}
