/*
 * Adds no behavior of its own: the product id goes straight to ResubscribeDialog, which keeps all
 * of its views and handling.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;

/**
 * The resubscribe offer under the name the home tab opens it by; binds through
 * ResubscribeDialog_ViewBinding.
 */
public class SubscribeDialog extends ResubscribeDialog {

    public SubscribeDialog(Context context, String productId) {
        super(context, productId);
    }
}
