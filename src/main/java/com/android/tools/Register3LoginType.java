package com.android.tools;

/**
 * The subclass captures ServerResponse<String>, so getType() keeps the generic argument for parsing.
 */
class Register3LoginType
extends TypeToken<ServerResponse<String>> {
    final Register3LoginListener owner;

    Register3LoginType(Register3LoginListener register3LoginListener) {
        this.owner = register3LoginListener;
    }
}
