package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * This subclass fixes ServerResponse<UserInfoModel> as its type argument, which getType()
 * reports.
 */
class UserInfoTypeToken2 extends TypeToken<ServerResponse<UserInfoModel>> {
    final UserInfoResponseListener2 parent;
    
    UserInfoTypeToken2(UserInfoResponseListener2 parent) {
        this.parent = parent;
    }
}
