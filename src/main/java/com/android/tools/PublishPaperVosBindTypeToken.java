package com.android.tools;

/**
 * Subclassing keeps ApiResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class PublishPaperVosBindTypeToken extends TypeToken<ApiResponse<String>> {
    final PublishPaperVosBindResponseListener owner;

    PublishPaperVosBindTypeToken(PublishPaperVosBindResponseListener listener) {
        this.owner = listener;
    }
}
