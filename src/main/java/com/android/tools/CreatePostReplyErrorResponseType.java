package com.android.tools;

/**
 * Keeps ServerResponse<String> for parsing a reply whose data is a message.
 */
class CreatePostReplyErrorResponseType extends TypeToken<ServerResponse<String>> {

    final CreatePostReplyResponseListener listener;

    CreatePostReplyErrorResponseType(CreatePostReplyResponseListener listener) {
        this.listener = listener;
    }

}
