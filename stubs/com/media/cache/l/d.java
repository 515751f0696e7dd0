package com.media.cache.l;

/**
 * Stand-in for the video proxy-cache library's settings helper: keeps the value the app passes in.
 */
public class d {
    private static String value;

    public static void l(String str) {
        value = str;
    }

    public static String get() {
        return value;
    }
}
