package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * Captures the {@code ServerResponse<UserInfoModel>} type for JSON parsing.
 */
class MainUserInfoTypeToken extends TypeToken<ServerResponse<UserInfoModel>> {
  final MainUserInfoResponseListener parent;

  /**
   * Being a subclass lets getType() report ServerResponse<UserInfoModel> with its type argument.
   */
  MainUserInfoTypeToken(MainUserInfoResponseListener parent) {
    super();
    this.parent = parent;
  }
}
