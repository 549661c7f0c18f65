/*
 * Captures ServerResponse<String> so the change-password listener can pass its getType() to
 * JsonParser.
 */
package com.android.tools;

class ChangePasswordTypeToken extends TypeToken<ServerResponse<String>> {

    final ChangePasswordResponseListener parent;

    ChangePasswordTypeToken (ChangePasswordResponseListener parent) {
        this.parent = parent;
    }
}
