package com.android.tools;

/**
 * Subclassed so getType() carries ApiResponse<String> to the parser for the submit result.
 */
class PaperMoreSubmitResultToken extends TypeToken<ApiResponse<String>> {

	final PaperMoreSubmitResponseListener owner;

	PaperMoreSubmitResultToken(PaperMoreSubmitResponseListener outer) {
		super();
		owner = outer;
	}
}
