package com.android.tools;

/**
 * Subclassed so getType() carries ServerResponse<String> to the parser for the copy result.
 */
class PaperCopyResultToken extends TypeToken<ServerResponse<String>> {

	final PaperCopyResponseListener owner;

	PaperCopyResultToken(PaperCopyResponseListener outer) {
		super();
		owner = outer;
	}
}
