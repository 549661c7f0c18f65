package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * This subclass fixes ResponseWrapper<UserInfoModel> as its type argument, which getType()
 * reports.
 */
class UserInfoTypeToken2 extends aue<ResponseWrapper<UserInfoModel>> {
    final UserInfoResponseListener2 parent;
    
    UserInfoTypeToken2(UserInfoResponseListener2 parent) {
        this.parent = parent;
    }
}
