/*
 * All text-returning static methods delegate to hidden(), whose result depends on which method
 * called the decode method, and all int-based lookups return "#" followed by the id. Every
 * accessor returns the same single instance. hidden() counts calls per calling class, so the value
 * a static field receives depends on the order of the decode calls in that class's static
 * initializer. The count lives for the whole process.
 */
package com.galsalio.galsalio.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own string hiding. The hidden texts are not decoded here: a text decoded in a method gives back
 * one shared placeholder, HIDDEN; a constant (decoded while its class or interface initializes its static fields)
 * gets a placeholder of its own, made from its class and its place among that class's constants, so that the
 * constants of one set of keys stay apart. The int-indexed text table gives back a placeholder "#" + id.
 * The placeholder is not empty because the HTTP library drops parameters whose name is empty.
 */
public class StringDecoder {

    static final String HIDDEN = "_";

    /**
     * Number of values handed out so far to each calling class name during static initialization.
     * Counts only grow and are never reset.
     */
    private static final Map<String, Integer> CONSTANTS = new HashMap<>();

    /** The placeholder for the text its caller decodes: its own for a constant, else the shared one. */
    static String hidden() {
        // The first frames belong to hidden itself and to the decode method that called it. Frames
        // of this class and of StringCipher are skipped by class name, so the first remaining
        // frame is the code that asked for the text.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String cls = frame.getClassName();
            if (!cls.equals(StringDecoder.class.getName()) && !cls.equals(StringCipher.class.getName())) {
                // "<clinit>" is the JVM name of a static initializer; a caller in any other method
                // gets the shared value.
                if (!"<clinit>".equals(frame.getMethodName())) {
                    return HIDDEN;
                }
                synchronized (CONSTANTS) {
                    // merge stores 1 for a class seen for the first time and adds 1 otherwise. The
                    // first constant of com.x.Keys therefore gets "_Keys_1" and the second
                    // "_Keys_2". The lock keeps classes initializing on different threads from
                    // losing an update to the HashMap.
                    int position = CONSTANTS.merge(cls, 1, Integer::sum);
                    return HIDDEN + cls.substring(cls.lastIndexOf('.') + 1) + HIDDEN + position;
                }
            }
        }
        // Reached only when every frame on the stack belongs to these two classes.
        return HIDDEN;
    }

    private static final StringDecoder INSTANCE = new StringDecoder();

    private StringDecoder() {
    }

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public static StringDecoder getTable() {
        return INSTANCE;
    }

    public static StringDecoder getTextSource() {
        return INSTANCE;
    }

    public static StringDecoder getTextTable() {
        return INSTANCE;
    }

    public static StringDecoder getOne() {
        return INSTANCE;
    }

    public static StringDecoder getStrings() {
        return INSTANCE;
    }

    public static StringDecoder resources() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return hidden();
    }

    public static String decode(String str) {
        return hidden();
    }

    public static String decrypt(byte[] data, byte[] key) {
        return hidden();
    }

    public static String k(byte[] data, byte[] key) {
        return hidden();
    }

    public static String decodeText(byte[] data, byte[] key) {
        return hidden();
    }

    public static String decodeText(String str) {
        return hidden();
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return hidden();
    }

    public static String decodeKey(String str) {
        return hidden();
    }

    public static String transform(String str) {
        return hidden();
    }

    /**
     * Each int lookup ignores any table; get(7), lookup(7) and decode(7) all give "#7".
     */
    public String getString(int id) {
        return "#" + id;
    }

    public String getText(int id) {
        return "#" + id;
    }

    public String lookup(int id) {
        return "#" + id;
    }

    public static String decode(int id) {
        return "#" + id;
    }

    public String get(int id) {
        return "#" + id;
    }
}
