package com.android.tools;

/**
 * Subclass fixes ServerResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class CreatePaperTypeToken extends TypeToken<ServerResponse<String>> {
    final CreatePaperResponseListener listener;

    CreatePaperTypeToken(CreatePaperResponseListener listener) {
        this.listener = listener;
    }
}
