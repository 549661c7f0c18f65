package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * Captures the {@code ApiResponse<UserInfoModel>} type for JSON parsing.
 */
class MainStudentUserInfoTypeToken extends TypeToken<ApiResponse<UserInfoModel>> {
  final MainStudentUserInfoResponseListener parent;

  /**
   * Being a subclass lets getType() report ApiResponse<UserInfoModel> with its type argument.
   */
  MainStudentUserInfoTypeToken(MainStudentUserInfoResponseListener parent) {
    super();
    this.parent = parent;
  }
}
