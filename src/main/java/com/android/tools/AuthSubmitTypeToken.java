package com.android.tools;

/**
 * This subclass fixes ServerResponse<String> as its type argument, which getType() reports.
 */
class AuthSubmitTypeToken extends TypeToken<ServerResponse<String>> {
    final AuthSubmitListener parent;
    
    AuthSubmitTypeToken(AuthSubmitListener parent) {
        this.parent = parent;
    }
}
