/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.tools;

public final class ReservedHolder
{
}
