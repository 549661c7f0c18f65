package com.android.tools;

/**
 * This subclass fixes ResponseWrapper<String> as its type argument, which getType() reports.
 */
class AuthSubmitTypeToken extends aue<ResponseWrapper<String>> {
    final AuthSubmitListener parent;
    
    AuthSubmitTypeToken(AuthSubmitListener parent) {
        this.parent = parent;
    }
}
