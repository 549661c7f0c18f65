package com.android.tools;

/**
 * Undoes a position-dependent shift over the printable ASCII range 33 to 126, with the shift
 * factor carried in the input's last character.
 */
public class TextDecoder {
    private static final String TAG = TextDecoder.class.getName();

    private static byte shiftChar(byte b, int factor, int i, long length2,
                                  boolean increse) {
        // The shift grows with position: factor * i plus three times the decoded length.
        long sft = factor * i + length2 * 3;
        if (b >= 33 && b <= 126) {
            if (increse) {
                if (b + sft > 126) {
                    b = (byte) ((sft - (126 - b)) % 94 + 33);
                } else {
                    b += sft;
                }
            } else {
                // Wraps within the 94 printable codes, e.g. b = 34 with sft = 3 gives 126 - 2 =
                // 124.
                if (b - 33 < sft) {
                    b = (byte) (126 - (sft - (b - 33)) % 94);
                } else {
                    b -= sft;
                }
            }
        }
        return b;
    }

    public static String decode(String code) {
        if (code == null || code.length() == 0) {
            return "";
        }
        byte[] bytes = code.getBytes();
        int length = bytes.length;
        // the last character carries the shift factor
        int factor = bytes[length - 1] - 33;
        byte[] result = new byte[bytes.length - 1];
        long length2 = result.length;
        for (int i = 0; i < result.length; i++) {
            // Example: "B!" gives factor 0 and length 1, so sft = 3 and 'B' (66) becomes '?' (63).
            result[i] = shiftChar(bytes[i], factor, i, length2, false);
        }
        return new String(result);
    }
}
