package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * Captures the {@code ServerResponse<UserInfoModel>} type for JSON parsing.
 */
class MainStudentUserInfoTypeToken extends TypeToken<ServerResponse<UserInfoModel>> {
  final MainStudentUserInfoResponseListener parent;

  /**
   * Being a subclass lets getType() report ServerResponse<UserInfoModel> with its type argument.
   */
  MainStudentUserInfoTypeToken(MainStudentUserInfoResponseListener parent) {
    super();
    this.parent = parent;
  }
}
