package com.android.tools;

/**
 * Keeps ApiResponse<String> for parsing a reply whose data is a message.
 */
class CreatePostReplyErrorResponseType extends TypeToken<ApiResponse<String>> {

    final CreatePostReplyResponseListener listener;

    CreatePostReplyErrorResponseType(CreatePostReplyResponseListener listener) {
        this.listener = listener;
    }

}
