package com.android.tools;

import com.mellevia.study.data.model.UnevaPapersModel;

import java.util.List;

/**
 * The concrete type argument keeps ServerResponse<List<UnevaPapersModel>> in the superclass signature
 * despite erasure, so the converter can see it.
 */
class UnevaPapersListType extends TypeToken<ServerResponse<List<UnevaPapersModel>>> {
    final UnevaPapersResponseListener listener;

    UnevaPapersListType(UnevaPapersResponseListener listener) {
        this.listener = listener;
    }
}
