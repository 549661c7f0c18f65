package com.android.tools;

import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

//话题列表解释器
class ForumListTypeToken2 extends TypeToken<ServerResponse<List<ForumPostModel>>> {
    /**
     * Subclassing fixes ServerResponse<List<ForumPostModel>> as the parse target type.
     */
    final ForumResponseListener2 listener ;
    ForumListTypeToken2(ForumResponseListener2 listener) {
        this.listener = listener ;
    }
}
