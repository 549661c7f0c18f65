/*
 * Holds ServerResponse<UserInfoModel> as a runtime type so the user info reply is parsed into its
 * model.
 */
package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

class UserInfoTypeToken extends TypeToken<ServerResponse<UserInfoModel>> {
        final UserInfoResponseListener owner;

        UserInfoTypeToken(UserInfoResponseListener owner) {
            this.owner = owner;
        }
}
