/*
 * Computes MD5 hashes of strings or byte arrays and returns them as 32 lowercase hex characters.
 * It uses one MessageDigest created when the class loads.
 */
package com.android.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    protected static MessageDigest digest = null;
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println(MD5Util.class.getName() + "初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
        }
    }

    private static String bytesToHex(byte[] bytes, int from, int to) {
        // The third argument acts as a byte count starting at from, and each byte becomes two
        // characters, hence the doubled capacity.
        StringBuffer strBuffer = new StringBuffer(to << 1);
        int last = from + to;
        for (int i = from; i < last; i++) {
            appendHexByte(bytes[i], strBuffer);
        }
        return strBuffer.toString();
    }

    private static void appendHexByte(byte bt, StringBuffer strBuffer) {
        // Masking with 240 before shifting drops the sign bits of a negative byte: byte -1 gives
        // "ff" and byte 10 gives "0a".
        char c = hexDigits[(bt & 240) >> 4];
        char c2 = hexDigits[bt & 15];
        strBuffer.append(c);
        strBuffer.append(c2);
    }

    private static String digestToHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    public static String md5(String str) {
        // getBytes uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        return md5(str.getBytes());
    }

    public static String md5(byte[] src) {
        digest.update(src);
        // digest() also resets the shared MessageDigest, so the next call starts empty.
        return digestToHex(digest.digest());
    }
}
