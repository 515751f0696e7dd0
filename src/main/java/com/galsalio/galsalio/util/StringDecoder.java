package com.galsalio.galsalio.util;

/**
 * The app's own string hiding. The hidden texts are not decoded here: every decode form gives back
 * one placeholder, HIDDEN, and the int-indexed text table gives back a placeholder "#" + id.
 * The placeholder is not empty because the HTTP library drops parameters whose name is empty.
 */
public class StringDecoder {

    static final String HIDDEN = "_";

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
        return HIDDEN;
    }

    public static String decode(String str) {
        return HIDDEN;
    }

    public static String decrypt(byte[] data, byte[] key) {
        return HIDDEN;
    }

    public static String k(byte[] data, byte[] key) {
        return HIDDEN;
    }

    public static String decodeText(byte[] data, byte[] key) {
        return HIDDEN;
    }

    public static String decodeText(String str) {
        return HIDDEN;
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return HIDDEN;
    }

    public static String decodeKey(String str) {
        return HIDDEN;
    }

    public static String transform(String str) {
        return HIDDEN;
    }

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
