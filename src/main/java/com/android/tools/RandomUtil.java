/*
 * Draws distinct random integers from an inclusive range, using a lazily created shared Random.
 */
package com.android.tools;

import java.util.Arrays;
import java.util.Random;

public class RandomUtil {
    private static Random random = null;

    private static void ensureRandom() {
        if (random == null) {
            random = new Random();
        }
    }

    /**
     * Returns num distinct values from the inclusive range in random order, swapping the bounds if
     * they are reversed. A num of 0 gives an empty array, while a negative num or one larger than
     * the range size gives null. For example, (5, 3, 2) becomes the range 3..5 with three
     * candidates and returns two of them.
     */
    public static int[] randomSample(int from, int to, int num) {
        int from2;
        int to2;
        int[] result = null;
        if (num >= 0) {
            if (num != 0) {
                if (from > to) {
                    to2 = from;
                    from2 = to;
                } else {
                    from2 = from;
                    to2 = to;
                }
                int nums = (to2 - from2) + 1;
                if (num <= nums) {
                    ensureRandom();
                    int i = 0;
                    int[] shuffleWheel = new int[nums];
                    while (i < shuffleWheel.length) {
                        shuffleWheel[i] = from2;
                        i++;
                        from2++;
                    }
                    // partial Fisher-Yates shuffle of the first num slots
                    for (int i2 = 0; i2 < num; i2++) {
                        // Picks only from the slots i2 to nums-1 that have not been chosen yet, so
                        // no value repeats.
                        int randomIndex = random.nextInt(nums - i2) + i2;
                        int temp = shuffleWheel[i2];
                        shuffleWheel[i2] = shuffleWheel[randomIndex];
                        shuffleWheel[randomIndex] = temp;
                    }
                    result = Arrays.copyOf(shuffleWheel, num);
                    return result;
                }
                return result;
            }
            return new int[0];
        }
        return result;
    }
}
