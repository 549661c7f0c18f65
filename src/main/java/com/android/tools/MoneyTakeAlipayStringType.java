/*
 * Type token that captures ServerResponse<String>, used by the response listener's fallback parse.
 */
package com.android.tools;

class MoneyTakeAlipayStringType extends TypeToken<ServerResponse<String>> {

    final MoneyTakeAlipayResponseListener owner;

    MoneyTakeAlipayStringType(MoneyTakeAlipayResponseListener owner) {
        super();
        this.owner = owner;
    }
}
