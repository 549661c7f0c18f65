package com.android.tools;

import com.mellevia.study.data.model.PostReplyModel;

import java.util.List;

/**
 * Subclassed so getType() carries ApiResponse<List<PostReplyModel>> to the parser.
 */
class PostReplysLoadResultToken extends TypeToken<ApiResponse<List<PostReplyModel>>> {

	final PostReplysLoadResponseListener owner;

	PostReplysLoadResultToken(PostReplysLoadResponseListener outer) {
		super();
		owner = outer;
	}
}
