/*
 * Adds nothing to InviteCodeDialog; it only forwards the context, so all views and behavior come
 * from the superclass.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;

/**
 * The invite code gift dialog under the name the main screen opens it by; binds through
 * InviteCodeDialog_ViewBinding.
 */
public class CodeGiftDialog extends InviteCodeDialog {

    public CodeGiftDialog(Context context) {
        super(context);
    }
}
