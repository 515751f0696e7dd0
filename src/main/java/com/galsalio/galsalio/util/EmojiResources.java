/*
 * Builds ordered maps from emoji to drawable for the full emoji set and the quick set; every entry
 * maps to the same placeholder drawable.
 */
package com.galsalio.galsalio.util;

import com.galsalio.galsalio.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Emoji text -> picture for the comment input's emoji panels (all share one placeholder picture). */
public class EmojiResources {

    /**
     * The order of this array is the order in which the map returns its entries, because build()
     * fills a LinkedHashMap.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21",
            "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\u2764\uFE0F", "\uD83D\uDD25"
    };

    private static final String[] FAST_EMOJIS = {
            "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDD25"
    };

    public static Map<String, Integer> getEmojiMap() {
        return build(EMOJIS);
    }

    public static Map<String, Integer> getFastEmojiMap() {
        return build(FAST_EMOJIS);
    }

    private static Map<String, Integer> build(String[] keys) {
        // A new map is built on every call, so one caller can change its map without affecting
        // another. A repeated key would keep its first position.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, R.drawable.emoji_placeholder);
        }
        return map;
    }
}
