package com.android.tools;

/**
 * Subclass fixes ServerResponse<String> as a runtime Type for JsonParser.fromJson.
 */
class EvaTypeToken extends TypeToken<ServerResponse<String>> {
    final EvaResponseListener listener;

    EvaTypeToken(EvaResponseListener listener) {
        this.listener = listener;
    }
}
