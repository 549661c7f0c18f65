package com.android.tools;

/**
 * Captures the {@code ServerResponse<String>} type for JSON parsing.
 */
class MainLoginTypeToken extends TypeToken<ServerResponse<String>> {
  final MainLoginResponseListener parent;

  /**
   * Being a subclass lets getType() keep the type argument despite erasure.
   */
  MainLoginTypeToken(MainLoginResponseListener parent) {
    super();
    this.parent = parent;
  }
}
