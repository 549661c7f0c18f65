package com.android.tools;

/**
 * Subclassing keeps ServerResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class PublishPaperVosBindTypeToken extends TypeToken<ServerResponse<String>> {
    final PublishPaperVosBindResponseListener owner;

    PublishPaperVosBindTypeToken(PublishPaperVosBindResponseListener listener) {
        this.owner = listener;
    }
}
