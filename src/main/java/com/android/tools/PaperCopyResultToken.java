package com.android.tools;

/**
 * Subclassed so getType() carries ApiResponse<String> to the parser for the copy result.
 */
class PaperCopyResultToken extends TypeToken<ApiResponse<String>> {

	final PaperCopyResponseListener owner;

	PaperCopyResultToken(PaperCopyResponseListener outer) {
		super();
		owner = outer;
	}
}
