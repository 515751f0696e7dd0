/*
 * Span that colours and underlines its text range and passes taps to a callback; the stored
 * context is not used in the code shown. The TextView showing it needs a movement method such as
 * LinkMovementMethod for taps to reach onClick.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Tappable, underlined part of a text; the tap goes to the onClockRestore listener. The second
 * argument is the colour of the part ("#RRGGBB"), empty for the text's link colour.
 */
public class ClickSpan extends ClickableSpan {

    private final Context context;

    private final String color;

    private final onClockRestore listener;

    public ClickSpan(Context context, String color, onClockRestore listener) {
        this.context = context;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener a tap does nothing.
        if (this.listener != null) {
            this.listener.clockRestore();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the text's link colour; a valid colour string then overrides it.
        super.updateDrawState(ds);
        if (!TextUtils.isEmpty(this.color)) {
            try {
                // An unparseable value such as "#12" makes parseColor throw, and the link colour
                // set by super stays.
                ds.setColor(Color.parseColor(this.color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        ds.setUnderlineText(true);
    }

    public interface onClockRestore {
        void clockRestore();
    }
}
