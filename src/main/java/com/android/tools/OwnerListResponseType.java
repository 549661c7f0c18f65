package com.android.tools;

import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

/**
 * This subclass lets Gson read ApiResponse<List<OwnerModel>> despite type erasure.
 */
class OwnerListResponseType extends TypeToken<ApiResponse<List<OwnerModel>>> {
    final SignOwnerListResponseListener listener;

    OwnerListResponseType(SignOwnerListResponseListener listener) {
        this.listener = listener;
    }
}
