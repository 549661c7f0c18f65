/*
 * Checked I/O exception whose message texts are decoded once, when the class loads, into a fixed
 * table of eight strings. The static initializer runs an outer loop once per text: each pass
 * XOR-decodes one character array and then stores the result in the next table slot. The
 * package-private factory methods each build a new exception carrying one entry of that table.
 * Callers never pass a message themselves unless they use the public constructor directly.
 */
package com.android.tools;

import java.io.IOException;

public final class ConfigException extends IOException {

    /**
     * Filled exactly once by the static initializer and then only read by the factory methods, so
     * indices 0 to 7 must stay in range.
     */
    private static final String[] strings;

    // Decodes the XOR-masked message texts, one string per pass of the outer loop.
    static {
        // Work table. It is published to the static field only after all eight slots have been
        // written.
        String[] values = new String[8];
        int i = 0;
        String s = "";
        // State of the pass sequence: -1 selects the first pass, and each pass moves it up by one
        // until pass 6 ends the loop.
        int j = -1;

        outer:
        while (true) {
            char[] c = s.toCharArray();
            int length = c.length;
            int pos = 0;
            boolean decoded = length > 1;

            while (true) {
                if (!decoded) {
                    int k = pos;
                    char[] target = c;
                    while (true) {
                        char c1 = target[pos];
                        int key;
                        // The XOR key repeats every five characters by position, so position 7
                        // uses the key of case 2 (56) and position 5 uses case 0 (52).
                        switch (k % 5) {
                            case 0:
                                key = 52;
                                break;
                            case 1:
                                key = 54;
                                break;
                            case 2:
                                key = 56;
                                break;
                            case 3:
                                key = 119;
                                break;
                            default:
                                key = 66;
                                break;
                        }
                        // Decoding works on the array in place, so the characters are overwritten
                        // with their decoded values before the String is built.
                        target[pos] = (char) (key ^ c1);
                        pos = k + 1;
                        if (length != 0) {
                            break;
                        }
                        target = c;
                        k = pos;
                        pos = length;
                    }
                    decoded = true;
                    continue;
                }
                if (length <= pos) {
                    // Interning makes each stored message share the canonical String instance for
                    // its text.
                    String s1 = (new String(c)).intern();

                    // Each case stores the finished string at index i and sets i, j and s for the
                    // next pass, so slots fill in order 0, 1, ... 7.
                    switch (j) {
                        case 0:
                            values[i] = s1;
                            i = 2;
                            s = "";
                            j = 1;
                            continue outer;
                        case 1:
                            values[i] = s1;
                            i = 3;
                            s = "";
                            j = 2;
                            continue outer;
                        case 2:
                            values[i] = s1;
                            i = 4;
                            s = "";
                            j = 3;
                            continue outer;
                        case 3:
                            values[i] = s1;
                            i = 5;
                            s = "";
                            j = 4;
                            continue outer;
                        case 4:
                            values[i] = s1;
                            i = 6;
                            s = "";
                            j = 5;
                            continue outer;
                        case 5:
                            values[i] = s1;
                            i = 7;
                            s = "";
                            j = 6;
                            continue outer;
                        case 6:
                            values[i] = s1;
                            strings = values;
                            break outer;
                        // Reached first because j starts at -1, so this branch always fills slot
                        // 0.
                        default:
                            values[i] = s1;
                            i = 1;
                            s = "";
                            j = 0;
                            continue outer;
                    }
                }
                decoded = false;
            }
        }
    }

    public ConfigException(String message) {
        super(message);
    }

    /**
     * Factory numbers do not follow table order; this one uses slot 6 and failure7 uses slot 0.
     */
    static ConfigException failure0() {
        return new ConfigException(strings[6]);
    }

    static ConfigException failure1() {
        return new ConfigException(strings[4]);
    }

    static ConfigException failure2() {
        return new ConfigException(strings[5]);
    }

    static ConfigException failure3() {
        return new ConfigException(strings[1]);
    }

    static ConfigException failure4() {
        return new ConfigException(strings[7]);
    }

    static ConfigException failure5() {
        return new ConfigException(strings[2]);
    }

    static ConfigException failure6() {
        return new ConfigException(strings[3]);
    }

    static ConfigException failure7() {
        return new ConfigException(strings[0]);
    }
}
