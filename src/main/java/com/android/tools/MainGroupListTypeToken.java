package com.android.tools;

import com.mellevia.study.data.model.GroupModel;

import java.util.List;

/**
 * Captures the {@code ServerResponse<List<GroupModel>>} type for JSON parsing.
 */
class MainGroupListTypeToken extends TypeToken<ServerResponse<List<GroupModel>>> {
  final MainGroupListResponseListener parent;

  /**
   * Being a subclass lets getType() keep the List<GroupModel> argument.
   */
  MainGroupListTypeToken(MainGroupListResponseListener parent) {
    super();
    this.parent = parent;
  }
}
