// Stand-in for the native signing library com.libsign.libsign.SU. ig() signs the request time: the lowercase
// hex SHA-256 of the current Unix time in seconds (the same value the request carries as its time parameter),
// so a server can check it.
package com.libsign.libsign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SU {

    private SU() {
    }

    public static String ig() {
        return sign(String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The signature of one input. */
    public static String sign(String input) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
