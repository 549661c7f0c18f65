package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * The subclass keeps ApiResponse<UserAmountModel> as a runtime type for JsonParser.
 */
class MoneyTakeAlipayUserAmountType extends TypeToken<ApiResponse<UserAmountModel>> {

    final MoneyTakeAlipayResponseListener owner;

    MoneyTakeAlipayUserAmountType(MoneyTakeAlipayResponseListener owner) {
        super();
        this.owner = owner;
    }
}
