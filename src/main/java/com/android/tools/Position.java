/*
 * Mutable pair of int coordinates, both zero unless passed to the constructor.
 */
package com.android.tools;

public class Position {
    public int x = 0;
    public int y = 0;

    public Position() {
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
