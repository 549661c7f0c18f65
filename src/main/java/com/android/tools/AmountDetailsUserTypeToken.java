/*
 * Captures ServerResponse<UserAmountModel> so the user amount listener can pass its getType() to
 * JsonParser.
 */
package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

class AmountDetailsUserTypeToken extends TypeToken<ServerResponse<UserAmountModel>> {
    final AmountDetailsUserResponseListener parent;

    AmountDetailsUserTypeToken (AmountDetailsUserResponseListener parent) {
        this.parent = parent;
    }
}
