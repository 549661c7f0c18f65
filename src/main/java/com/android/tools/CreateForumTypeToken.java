/*
 * Captures ServerResponse<String> so the forum listener can pass its getType() to JsonParser.
 */
package com.android.tools;

class CreateForumTypeToken extends TypeToken<ServerResponse<String>> {

    final CreateForumResponseListener parent;

    CreateForumTypeToken(CreateForumResponseListener parent) {
        this.parent = parent;
    }
}
