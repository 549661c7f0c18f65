package com.android.tools;

import com.mellevia.study.data.model.SignInfoModel;

/**
 * This subclass lets Gson read ServerResponse<SignInfoModel> despite type erasure.
 */
class SignInfoResponseType extends TypeToken<ServerResponse<SignInfoModel>> {
    final SignInfoResponseListener listener;

    SignInfoResponseType(SignInfoResponseListener listener) {
        this.listener = listener;
    }
}
