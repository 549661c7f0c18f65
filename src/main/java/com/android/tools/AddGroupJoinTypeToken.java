/*
 * Captures ServerResponse<String> so the join listener can pass its getType() to JsonParser.
 */
package com.android.tools;

class AddGroupJoinTypeToken extends TypeToken<ServerResponse<String>> {

    final AddGroupJoinResponseListener parent;

    AddGroupJoinTypeToken (AddGroupJoinResponseListener parent) {
        this.parent = parent;
    }
}
