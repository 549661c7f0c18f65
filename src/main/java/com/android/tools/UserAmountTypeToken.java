/*
 * Carries ServerResponse<UserAmountModel> as a runtime type for parsing the balance reply.
 */
package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

class UserAmountTypeToken extends TypeToken<ServerResponse<UserAmountModel>> {
        final UserAmountResponseListener owner;

        UserAmountTypeToken(UserAmountResponseListener owner) {
            this.owner = owner;
        }
}
