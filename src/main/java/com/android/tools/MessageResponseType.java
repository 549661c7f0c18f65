package com.android.tools;

/**
 * The subclass keeps ServerResponse<String> as a runtime type for JsonParser.
 */
class MessageResponseType extends TypeToken<ServerResponse<String>> {

    final MessageResponseListener owner;

    MessageResponseType(MessageResponseListener owner) {
        super();
        this.owner = owner;
    }
}
