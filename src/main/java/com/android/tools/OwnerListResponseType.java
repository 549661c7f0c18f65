package com.android.tools;

import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

/**
 * This subclass lets Gson read ServerResponse<List<OwnerModel>> despite type erasure.
 */
class OwnerListResponseType extends TypeToken<ServerResponse<List<OwnerModel>>> {
    final SignOwnerListResponseListener listener;

    OwnerListResponseType(SignOwnerListResponseListener listener) {
        this.listener = listener;
    }
}
