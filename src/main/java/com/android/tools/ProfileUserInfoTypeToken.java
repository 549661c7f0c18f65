package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * This subclass fixes ServerResponse<UserInfoModel> as its type argument, which getType()
 * reports.
 */
class ProfileUserInfoTypeToken extends TypeToken<ServerResponse<UserInfoModel>> {
    final ProfileUserInfoResponseListener parent;
    
    ProfileUserInfoTypeToken(ProfileUserInfoResponseListener parent) {
        this.parent = parent;
    }
}
