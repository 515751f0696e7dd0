/*
 * Singleton whose byte-array methods return StringDecoder.hidden(), which skips this class's stack
 * frames so the result depends on this class's caller; getString(42) returns "#42".
 */
package com.galsalio.galsalio.util;

/**
 * The app's own string hiding (second form). Nothing is decoded: decode/decrypt give back the
 * placeholders of StringDecoder (a constant's own, else the shared one), getString(int) a placeholder "#" + id.
 */
public class StringCipher {

    private static final StringCipher INSTANCE = new StringCipher();

    private StringCipher() {
    }

    public static StringCipher getInstance() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.hidden();
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.hidden();
    }

    public String getString(int id) {
        return "#" + id;
    }
}
