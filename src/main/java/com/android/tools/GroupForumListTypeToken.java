package com.android.tools;

import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

//话题列表解释器
class GroupForumListTypeToken extends TypeToken<ServerResponse<List<ForumPostModel>>> {
    /**
     * Subclassing fixes ServerResponse<List<ForumPostModel>> as the parse target type.
     */
    final GroupForumResponseListener listener ;
    GroupForumListTypeToken(GroupForumResponseListener listener) {
        this.listener = listener ;
    }
}
