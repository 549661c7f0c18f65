/*
 * Captures ServerResponse<List<AmountRecordModel>> so the records listener can pass its getType()
 * to JsonParser and get back a typed list.
 */
package com.android.tools;

import com.mellevia.study.data.model.AmountRecordModel;

import java.util.List;

class AmountDetailsLoadTypeToken extends TypeToken<ServerResponse<List<AmountRecordModel>>> {
    final AmountDetailsLoadResponseListener parent;

    AmountDetailsLoadTypeToken(AmountDetailsLoadResponseListener parent) {
        this.parent = parent;
    }
}
