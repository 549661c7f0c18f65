package com.android.tools;

/**
 * Keeps ApiResponse<String> for parsing a reply whose data is a message.
 */
class CreatePostErrorResponseType extends TypeToken<ApiResponse<String>> {

    final CreatePostResponseListener listener;

    CreatePostErrorResponseType(CreatePostResponseListener listener) {
        this.listener = listener;
    }

}
