/*
 * Adds nothing to ClickSpan, so colour, underline and tap handling are identical.
 */
package com.galsalio.galsalio.view;

import android.content.Context;

/**
 * The tappable text part under the name the purchase page uses; same as ClickSpan.
 */
public class RestoreClickableSpan extends ClickSpan {

    public RestoreClickableSpan(Context context, String color, onClockRestore listener) {
        super(context, color, listener);
    }
}
