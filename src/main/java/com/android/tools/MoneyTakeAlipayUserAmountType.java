package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * The subclass keeps ServerResponse<UserAmountModel> as a runtime type for JsonParser.
 */
class MoneyTakeAlipayUserAmountType extends TypeToken<ServerResponse<UserAmountModel>> {

    final MoneyTakeAlipayResponseListener owner;

    MoneyTakeAlipayUserAmountType(MoneyTakeAlipayResponseListener owner) {
        super();
        this.owner = owner;
    }
}
