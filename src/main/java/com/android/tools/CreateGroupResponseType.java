package com.android.tools;

/**
 * Keeps the full generic type ApiResponse<String> so the reply parses with String data.
 */
class CreateGroupResponseType extends TypeToken<ApiResponse<String>> {

    final CreateGroupResponseListener listener;

    CreateGroupResponseType(CreateGroupResponseListener listener) {
        this.listener = listener;
    }

}
