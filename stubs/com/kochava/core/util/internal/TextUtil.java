// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TextUtil.
package com.kochava.core.util.internal;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
