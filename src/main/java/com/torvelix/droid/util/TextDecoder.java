package com.torvelix.droid.util;

import java.nio.charset.StandardCharsets;

/**
 * Turns the launch config's bytes into text.
 */
public class TextDecoder {

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
