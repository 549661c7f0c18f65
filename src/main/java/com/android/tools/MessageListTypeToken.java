package com.android.tools;

import com.mellevia.study.data.model.MessageModel;

import java.util.List;

class MessageListTypeToken extends TypeToken<ServerResponse<List<MessageModel>>> {
  final MessageListResponseListener parent;

  /**
   * Being a subclass lets getType() keep the List<MessageModel> argument.
   */
  MessageListTypeToken(MessageListResponseListener parent) {
    super();
    this.parent = parent;
  }
}
