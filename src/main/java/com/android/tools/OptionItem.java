/*
 * Plain mutable record of an option's id, label and lower and upper value bounds.
 */
package com.android.tools;

public class OptionItem {

    public int id;
    public String label;
    public int maxValue;
    public int minValue;
}
