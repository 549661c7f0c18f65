/*
 * Captures ServerResponse<String> so the announcement listener can pass its getType() to
 * JsonParser.
 */
package com.android.tools;

class CreateAnnounceTypeToken extends TypeToken<ServerResponse<String>> {

    final CreateAnnounceResponseListener parent;

    CreateAnnounceTypeToken (CreateAnnounceResponseListener parent) {
        this.parent = parent;
    }
}
