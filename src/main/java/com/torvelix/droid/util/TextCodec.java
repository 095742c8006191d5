/*
 * Turns a hex string into bytes, two characters per byte. "0aff" gives {10, -1}, and an odd last
 * character is dropped.
 */
package com.torvelix.droid.util;

/**
 * Hex, the launch config's wire format.
 */
public class TextCodec {

    public static byte[] decodeHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
