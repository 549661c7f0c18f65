package com.android.tools;

import com.mellevia.study.data.model.BaseModel;

/**
 * Keeps the full generic type ServerResponse<BaseModel> for a successful reply.
 */
class CreatePostReplyResponseType extends TypeToken<ServerResponse<BaseModel>> {

    final CreatePostReplyResponseListener listener;

    CreatePostReplyResponseType(CreatePostReplyResponseListener listener) {
        this.listener = listener;
    }

}
