package com.android.tools;

import com.mellevia.study.data.model.SignInfoModel;

/**
 * This subclass lets Gson read ApiResponse<SignInfoModel> despite type erasure.
 */
class SignInfoResponseType extends TypeToken<ApiResponse<SignInfoModel>> {
    final SignInfoResponseListener listener;

    SignInfoResponseType(SignInfoResponseListener listener) {
        this.listener = listener;
    }
}
