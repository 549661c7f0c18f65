package com.android.tools;

import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

//话题列表解释器
class ForumListTypeToken2 extends GenericTypeToken<ApiResponse<List<ForumPostModel>>> {
    /**
     * Subclassing fixes ApiResponse<List<ForumPostModel>> as the parse target type.
     */
    final ForumResponseListener2 listener ;
    ForumListTypeToken2(ForumResponseListener2 listener) {
        this.listener = listener ;
    }
}
