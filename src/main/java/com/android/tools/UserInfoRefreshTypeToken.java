package com.android.tools;

/**
 * This subclass fixes ResponseWrapper<String> as its type argument, which getType() reports.
 */
class UserInfoRefreshTypeToken extends aue<ResponseWrapper<String>> {
    final UserInfoRefreshListener parent;
    
    UserInfoRefreshTypeToken(UserInfoRefreshListener parent) {
        this.parent = parent;
    }
}
