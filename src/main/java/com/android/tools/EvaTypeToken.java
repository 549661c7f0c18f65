package com.android.tools;

/**
 * Subclass fixes BaseResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class EvaTypeToken extends TypeToken<BaseResponse<String>> {
    final EvaResponseListener listener;

    EvaTypeToken(EvaResponseListener listener) {
        this.listener = listener;
    }
}
