package com.android.tools;

/**
 * The subclass keeps ApiResponse<String> as a runtime type for JsonParser.
 */
class MessageResponseType extends TypeToken<ApiResponse<String>> {

    final MessageResponseListener owner;

    MessageResponseType(MessageResponseListener owner) {
        super();
        this.owner = owner;
    }
}
