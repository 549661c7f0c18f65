/*
 * Unchecked exception that always carries one fixed message. The message is decoded once, when the
 * class loads, by XOR-ing each character with a key that repeats every five positions.
 */
package com.android.tools;

import java.util.List;

public final class ValidationException extends RuntimeException {

    /**
     * Set once by the static initializer and passed to every instance through the no-argument
     * constructor.
     */
    private static final String str;
    /**
     * Final and initialized to null, so no instance ever holds a list here.
     */
    private final List<String> list = null;

    // Decodes the XOR-masked message text.
    static {
        char[] c = "".toCharArray();
        int length = c.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                int j = i;
                char[] target = c;
                while (true) {
                    char c1 = target[i];
                    int key;
                    // Keys cycle by position mod 5, so position 6 uses the '\t' key and position 9
                    // uses the '\021' key.
                    switch (j % 5) {
                        case 0:
                            key = 'G';
                            break;
                        case 1:
                            key = '\t';
                            break;
                        case 2:
                            key = ']';
                            break;
                        case 3:
                            key = 'E';
                            break;
                        default:
                            key = '\021';
                            break;
                    }
                    target[i] = (char) (key ^ c1);
                    i = j + 1;
                    if (length != 0) {
                        break;
                    }
                    target = c;
                    j = i;
                    i = length;
                }
            } while (length > i);
        }
        // Interned so that every instance shares one canonical message string.
        str = (new String(c)).intern();
    }

    public ValidationException() {
        super(str);
    }
}
