package com.android.tools;

/**
 * Subclassed so getType() carries ApiResponse<String> to the parser for the toggle result.
 */
class PaperMoreToggleResultToken extends TypeToken<ApiResponse<String>> {

	final PaperMoreToggleResponseListener owner;

	PaperMoreToggleResultToken(PaperMoreToggleResponseListener outer) {
		super();
		owner = outer;
	}
}
