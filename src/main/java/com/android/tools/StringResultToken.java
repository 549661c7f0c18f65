package com.android.tools;

/**
 * Subclassed so getType() carries the full generic type ServerResponse<String> to the parser.
 */
class StringResultToken extends TypeToken<ServerResponse<String>> {

	final MoneyTakePhoneResponseListener owner;

	StringResultToken(MoneyTakePhoneResponseListener outer) {
		super();
		owner = outer;
	}
}
