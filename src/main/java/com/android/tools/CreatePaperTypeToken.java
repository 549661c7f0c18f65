package com.android.tools;

/**
 * Subclass fixes BaseResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class CreatePaperTypeToken extends TypeToken<BaseResponse<String>> {
    final CreatePaperResponseListener listener;

    CreatePaperTypeToken(CreatePaperResponseListener listener) {
        this.listener = listener;
    }
}
