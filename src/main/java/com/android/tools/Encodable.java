/*
 * Contract for objects that can report their serialized size and write themselves to a
 * CodedOutput.
 */
package com.android.tools;

import java.io.IOException;

public abstract interface Encodable
{
  public abstract int getSerializedSize();
  
  public abstract void writeTo(CodedOutput output)
    throws IOException;
}
