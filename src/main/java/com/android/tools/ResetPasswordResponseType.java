package com.android.tools;

/**
 * The subclass captures ApiResult<String>, so getType() keeps the generic argument for parsing.
 */
class ResetPasswordResponseType
extends TypeToken<ApiResult<String>> {
    final ResetPasswordResponseListener owner;

    ResetPasswordResponseType(ResetPasswordResponseListener resetPasswordResponseListener) {
        this.owner = resetPasswordResponseListener;
    }
}
