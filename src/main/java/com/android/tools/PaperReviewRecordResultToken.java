package com.android.tools;

import com.mellevia.study.data.model.EvaRecordModel;

/**
 * Subclassed so getType() carries ApiResponse<EvaRecordModel> to the parser.
 */
class PaperReviewRecordResultToken extends TypeToken<ApiResponse<EvaRecordModel>> {

	final PaperReviewRecordResponseListener owner;

	PaperReviewRecordResultToken(PaperReviewRecordResponseListener outer) {
		super();
		owner = outer;
	}
}
