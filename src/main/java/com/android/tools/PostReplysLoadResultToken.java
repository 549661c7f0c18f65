package com.android.tools;

import com.mellevia.study.data.model.PostReplyModel;

import java.util.List;

/**
 * Subclassed so getType() carries ServerResponse<List<PostReplyModel>> to the parser.
 */
class PostReplysLoadResultToken extends TypeToken<ServerResponse<List<PostReplyModel>>> {

	final PostReplysLoadResponseListener owner;

	PostReplysLoadResultToken(PostReplysLoadResponseListener outer) {
		super();
		owner = outer;
	}
}
