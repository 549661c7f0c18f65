package com.android.tools;

import com.mellevia.study.data.model.ForumPostModel;

/**
 * Keeps the full generic type ServerResponse<ForumPostModel> for a successful post reply.
 */
class CreatePostResponseType extends TypeToken<ServerResponse<ForumPostModel>> {

    final CreatePostResponseListener listener;

    CreatePostResponseType(CreatePostResponseListener listener) {
        this.listener = listener;
    }

}
