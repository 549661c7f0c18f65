package com.android.tools;

/**
 * The subclass captures ApiResult<String>, so getType() keeps the generic argument for parsing.
 */
class Register3LoginType
extends TypeToken<ApiResult<String>> {
    final Register3LoginListener owner;

    Register3LoginType(Register3LoginListener register3LoginListener) {
        this.owner = register3LoginListener;
    }
}
