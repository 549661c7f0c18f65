package com.android.tools;

import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Subclassed so getType() carries ApiResponse<AnswerDetailModel> to the parser.
 */
class PaperReviewDetailResultToken extends TypeToken<ApiResponse<AnswerDetailModel>> {

	final PaperReviewDetailResponseListener owner;

	PaperReviewDetailResultToken(PaperReviewDetailResponseListener outer) {
		super();
		owner = outer;
	}
}
