package com.android.tools;

import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

/**
 * Supplies, through getType(), the full generic type the parser needs for an
 * ServerResponse<List<AnswerFormModel>> body.
 */
class AnswerFormTypeToken extends TypeToken<ServerResponse<List<AnswerFormModel>>> {
	final AnswerFormListener answerFormListener;
	AnswerFormTypeToken(AnswerFormListener answerFormListener) {
		this.answerFormListener = answerFormListener;
	}
}
