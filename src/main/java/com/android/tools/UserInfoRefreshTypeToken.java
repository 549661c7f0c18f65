package com.android.tools;

/**
 * This subclass fixes ServerResponse<String> as its type argument, which getType() reports.
 */
class UserInfoRefreshTypeToken extends TypeToken<ServerResponse<String>> {
    final UserInfoRefreshListener parent;
    
    UserInfoRefreshTypeToken(UserInfoRefreshListener parent) {
        this.parent = parent;
    }
}
