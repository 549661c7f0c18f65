package com.android.tools;

/**
 * Captures the {@code ApiResponse<String>} type for JSON parsing.
 */
class MessageMarkReadTypeToken extends TypeToken<ApiResponse<String>> {
  final MessageMarkReadResponseListener parent;

  /**
   * Being a subclass lets getType() keep the ApiResponse<String> argument.
   */
  MessageMarkReadTypeToken(MessageMarkReadResponseListener parent) {
    super();
    this.parent = parent;
  }
}
