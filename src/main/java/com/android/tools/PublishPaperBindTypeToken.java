package com.android.tools;

/**
 * Subclassing keeps ApiResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class PublishPaperBindTypeToken extends TypeToken<ApiResponse<String>> {
    final PublishPaperBindResponseListener owner;

    PublishPaperBindTypeToken(PublishPaperBindResponseListener listener) {
        this.owner = listener;
    }
}
