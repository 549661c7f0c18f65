package com.android.tools;

/**
 * Subclassed so getType() carries ServerResponse<String> to the parser for the toggle result.
 */
class PaperMoreToggleResultToken extends TypeToken<ServerResponse<String>> {

	final PaperMoreToggleResponseListener owner;

	PaperMoreToggleResultToken(PaperMoreToggleResponseListener outer) {
		super();
		owner = outer;
	}
}
