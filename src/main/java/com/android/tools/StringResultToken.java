package com.android.tools;

/**
 * Subclassed so getType() carries the full generic type ApiResponse<String> to the parser.
 */
class StringResultToken extends TypeToken<ApiResponse<String>> {

	final MoneyTakePhoneResponseListener owner;

	StringResultToken(MoneyTakePhoneResponseListener outer) {
		super();
		owner = outer;
	}
}
