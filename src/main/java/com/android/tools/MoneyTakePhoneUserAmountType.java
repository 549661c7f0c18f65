package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * The subclass keeps ServerResponse<UserAmountModel> as a runtime type for JsonParser.
 */
class MoneyTakePhoneUserAmountType extends TypeToken<ServerResponse<UserAmountModel>> {

    final MoneyTakePhoneResponseListener owner;

    MoneyTakePhoneUserAmountType(MoneyTakePhoneResponseListener owner) {
        super();
        this.owner = owner;
    }
}
