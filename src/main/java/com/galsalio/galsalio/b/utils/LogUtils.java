/*
 * Writes messages to the Android log only while the static enabled flag is true, and that flag
 * stays false until some caller sets it. Each level has a form that uses defaultTag and a WithTag
 * form; a null or empty message falls back to defaultMessage. Non-empty text goes to printChunks,
 * which splits it into pieces of at most 4000 characters and logs each piece.
 */
package com.galsalio.galsalio.b.utils;

import android.text.TextUtils;
import android.util.Log;

import com.galsalio.galsalio.util.StringDecoder;

/**
 * log输出工具类
 */
public class LogUtils {

    /**
     * 开关
     */
    public static boolean enabled;

    /**
     * Throws so that the class is used only through its static members.
     */
    private LogUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 输出verbose信息
     */
    public static void verbose(String msg) {
        if (enabled) {
            // TextUtils.isEmpty treats null as empty, so a null message takes this branch instead
            // of reaching printChunks, which would throw on it.
            if (TextUtils.isEmpty(msg)) {
                Log.v(defaultTag, defaultMessage);
            } else {
                printChunks(msg, "", defaultTag);
            }
        }
    }

    /**
     * 输出verbose信息
     */
    public static void verboseWithTag(String tag, String msg) {
        if (enabled) {
            // A null or empty tag and message are both replaced before chunking, so printChunks
            // always receives non-null text here.
            String tmpTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String tmpMsg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(tmpMsg, "", tmpTag);
        }
    }

    /**
     * 输出debug信息
     */
    public static void debug(String msg) {
        if (enabled) {
            // Same null and empty handling as verbose, with Log.d used for the fallback.
            if (TextUtils.isEmpty(msg)) {
                Log.d(defaultTag, defaultMessage);
            } else {
                printChunks(msg, "", defaultTag);
            }
        }
    }

    /**
     * 输出debug信息
     */
    public static void debugWithTag(String tag, String msg) {
        if (enabled) {
            String tmpTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String tmpMsg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(tmpMsg, "", tmpTag);
        }
    }

    /**
     * 输出info信息
     */
    public static void info(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg)) {
                Log.i(defaultTag, defaultMessage);
            } else {
                printChunks(msg, "", defaultTag);
            }
        }
    }

    /**
     * 输出info信息
     */
    public static void infoWithTag(String tag, String msg) {
        if (enabled) {
            String tmpTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String tmpMsg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(tmpMsg, "", tmpTag);
        }
    }

    /**
     * 输出warm信息
     */
    public static void warm(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg)) {
                Log.v(defaultTag, defaultMessage);
            } else {
                printChunks(msg, "", defaultTag);
            }
        }
    }

    /**
     * 输出warm信息
     */
    public static void warmWithTag(String tag, String msg) {
        if (enabled) {
            String tmpTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String tmpMsg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(tmpMsg, "", tmpTag);
        }
    }

    /**
     * 输出error信息
     */
    public static void error(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg)) {
                Log.e(defaultTag, defaultMessage);
            } else {
                printChunks(msg, "", defaultTag);
            }
        }
    }

    /**
     * 输出error信息
     */
    public static void errorWithTag(String tag, String msg) {
        if (enabled) {
            String tmpTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String tmpMsg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(tmpMsg, "", tmpTag);
        }
    }

    /**
     * Walks msg in steps of maxLength and takes a substring of up to 4000 characters each time. A
     * 9000-character message is logged as 0–4000, 4000–8000 and 8000–9000. An empty message logs
     * nothing, and a null msg or chuck throws NullPointerException.
     */
    public static void printChunks(String msg, String chuck, String tag) {
        int index = 0;
        int maxLength = 4000;
        String sub;
        while (index < msg.length()) {
            // When fewer than maxLength characters remain, the rest of the string is taken, so
            // substring never runs past the end.
            if (msg.length() <= index + maxLength) {
                sub = msg.substring(index);
            } else {
                sub = msg.substring(index, index + maxLength);
            }

            // Advancing by maxLength even on the last piece pushes index past the length, which
            // ends the loop.
            index += maxLength;
            if (chuck.equals("")) {
                Log.i(tag, sub);
            } else if (chuck.equals("")) {
                Log.e(tag, sub);
            } else if (chuck.equals("")) {
                Log.d(tag, sub);
            } else if (chuck.equals("")) {
                Log.w(tag, sub);
            } else {
                Log.v(tag, sub);
            }
        }
    }

}
