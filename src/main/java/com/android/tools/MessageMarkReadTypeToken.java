package com.android.tools;

/**
 * Captures the {@code ServerResponse<String>} type for JSON parsing.
 */
class MessageMarkReadTypeToken extends TypeToken<ServerResponse<String>> {
  final MessageMarkReadResponseListener parent;

  /**
   * Being a subclass lets getType() keep the ServerResponse<String> argument.
   */
  MessageMarkReadTypeToken(MessageMarkReadResponseListener parent) {
    super();
    this.parent = parent;
  }
}
