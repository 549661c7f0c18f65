package com.android.tools;

import com.mellevia.study.data.model.EvaRecordModel;

/**
 * Subclassed so getType() carries ServerResponse<EvaRecordModel> to the parser.
 */
class PaperReviewRecordResultToken extends TypeToken<ServerResponse<EvaRecordModel>> {

	final PaperReviewRecordResponseListener owner;

	PaperReviewRecordResultToken(PaperReviewRecordResponseListener outer) {
		super();
		owner = outer;
	}
}
