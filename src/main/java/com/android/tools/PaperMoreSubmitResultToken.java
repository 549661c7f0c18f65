package com.android.tools;

/**
 * Subclassed so getType() carries ServerResponse<String> to the parser for the submit result.
 */
class PaperMoreSubmitResultToken extends TypeToken<ServerResponse<String>> {

	final PaperMoreSubmitResponseListener owner;

	PaperMoreSubmitResultToken(PaperMoreSubmitResponseListener outer) {
		super();
		owner = outer;
	}
}
