package com.android.tools;

/**
 * Subclassed so getType() carries ServerResponse<String> to the parser for the complete result.
 */
class PaperMoreCompleteResultToken extends TypeToken<ServerResponse<String>> {

	final PaperMoreCompleteResponseListener owner;

	PaperMoreCompleteResultToken(PaperMoreCompleteResponseListener outer) {
		super();
		owner = outer;
	}
}
