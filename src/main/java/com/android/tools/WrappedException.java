/*
 * Unchecked exception that wraps a checked cause together with a message.
 */
package com.android.tools;

public class WrappedException extends RuntimeException {
  public WrappedException(String message, Exception cause) {
    super(message, cause);
  }
}
