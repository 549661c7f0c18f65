package com.android.tools;

/**
 * The subclass captures ServerResponse<String>, so getType() keeps the generic argument for parsing.
 */
class ResetPasswordResponseType
extends TypeToken<ServerResponse<String>> {
    final ResetPasswordResponseListener owner;

    ResetPasswordResponseType(ResetPasswordResponseListener resetPasswordResponseListener) {
        this.owner = resetPasswordResponseListener;
    }
}
