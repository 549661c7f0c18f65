package com.android.tools;

/**
 * Keeps the full generic type ServerResponse<String> so the reply parses with String data.
 */
class CreateGroupResponseType extends TypeToken<ServerResponse<String>> {

    final CreateGroupResponseListener listener;

    CreateGroupResponseType(CreateGroupResponseListener listener) {
        this.listener = listener;
    }

}
