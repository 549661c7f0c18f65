package com.android.tools;

/**
 * Subclassing keeps ServerResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class Register2SubmitTypeToken extends TypeToken<ServerResponse<String>> {
    final Register2SubmitResponseListener owner;

    Register2SubmitTypeToken(Register2SubmitResponseListener listener) {
        this.owner = listener;
    }
}
