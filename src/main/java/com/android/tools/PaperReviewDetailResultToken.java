package com.android.tools;

import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Subclassed so getType() carries ServerResponse<AnswerDetailModel> to the parser.
 */
class PaperReviewDetailResultToken extends TypeToken<ServerResponse<AnswerDetailModel>> {

	final PaperReviewDetailResponseListener owner;

	PaperReviewDetailResultToken(PaperReviewDetailResponseListener outer) {
		super();
		owner = outer;
	}
}
