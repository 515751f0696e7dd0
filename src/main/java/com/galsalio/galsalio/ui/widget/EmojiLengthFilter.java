/*
 * An InputFilter that trims incoming text to the room left under maxLength and calls the listener
 * whenever it has to trim.
 */
package com.galsalio.galsalio.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps a field at a number of characters; tells the listener when input was cut off.
 */
public class EmojiLengthFilter implements InputFilter {

    private final int maxLength;

    private OnLimitReachedListener onLimitReachedListener;

    public EmojiLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setOnLimitReachedListener(OnLimitReachedListener onLimitReachedListener) {
        this.onLimitReachedListener = onLimitReachedListener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed: with maxLength 10, a dest of 8 chars and
        // nothing selected, keep is 2. A 4-char paste then becomes its first 2 chars and the
        // listener fires, while a null return leaves input that fits unchanged.
        int keep = this.maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        if (this.onLimitReachedListener != null) {
            this.onLimitReachedListener.onLimitReached();
        }
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // Never splits a surrogate pair: if the cut falls right after a high surrogate, that half
        // is dropped too, and nothing is kept when it was the only char left.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }

    public interface OnLimitReachedListener {
        void onLimitReached();
    }
}
