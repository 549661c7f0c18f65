/*
 * Cloneable type that merges its state from an InputReader and returns a Transformer.
 */
package com.android.tools;

public abstract interface Transformer
  extends Cloneable
{
  public abstract Transformer mergeFrom(InputReader input, ExtensionRegistry registry);
}
