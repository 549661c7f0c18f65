package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * Captures the {@code ApiResponse<UserInfoModel>} type for JSON parsing.
 */
class MainUserInfoTypeToken extends TypeToken<ApiResponse<UserInfoModel>> {
  final MainUserInfoResponseListener parent;

  /**
   * Being a subclass lets getType() report ApiResponse<UserInfoModel> with its type argument.
   */
  MainUserInfoTypeToken(MainUserInfoResponseListener parent) {
    super();
    this.parent = parent;
  }
}
