package com.android.tools;

/**
 * Subclassed so getType() carries ApiResponse<String> to the parser for the complete result.
 */
class PaperMoreCompleteResultToken extends TypeToken<ApiResponse<String>> {

	final PaperMoreCompleteResponseListener owner;

	PaperMoreCompleteResultToken(PaperMoreCompleteResponseListener outer) {
		super();
		owner = outer;
	}
}
