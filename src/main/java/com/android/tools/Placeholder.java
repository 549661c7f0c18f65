/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.tools;

public class Placeholder{
}
