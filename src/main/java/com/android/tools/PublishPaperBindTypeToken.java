package com.android.tools;

/**
 * Subclassing keeps ServerResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class PublishPaperBindTypeToken extends TypeToken<ServerResponse<String>> {
    final PublishPaperBindResponseListener owner;

    PublishPaperBindTypeToken(PublishPaperBindResponseListener listener) {
        this.owner = listener;
    }
}
