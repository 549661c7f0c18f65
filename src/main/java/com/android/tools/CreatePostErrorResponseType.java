package com.android.tools;

/**
 * Keeps ServerResponse<String> for parsing a reply whose data is a message.
 */
class CreatePostErrorResponseType extends TypeToken<ServerResponse<String>> {

    final CreatePostResponseListener listener;

    CreatePostErrorResponseType(CreatePostResponseListener listener) {
        this.listener = listener;
    }

}
