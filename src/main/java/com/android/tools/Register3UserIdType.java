package com.android.tools;

/**
 * The subclass captures ServerResponse<String>, so getType() keeps the generic argument for parsing.
 */
class Register3UserIdType
extends TypeToken<ServerResponse<String>> {
    final Register3UserIdListener owner;

    Register3UserIdType(Register3UserIdListener register3UserIdListener) {
        this.owner = register3UserIdListener;
    }
}
