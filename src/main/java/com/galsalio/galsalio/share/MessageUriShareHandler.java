/*
 * Opens a messaging screen with the subject and body joined by a newline as the sms_body extra. It
 * starts that screen for a result under ShareHandlerFactory.REQUEST_CODE_SHARE.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares the subject and body as a text message (smsto: uri), which needs no app check.
 */
public class MessageUriShareHandler implements ShareHandler {

    @Override
    public void share(Activity activity, ShareData shareData) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body", shareData.getSubject() + "\n" + shareData.getBody());
            activity.startActivityForResult(sendIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
        } catch (Exception e) {
            // Any failure, such as no activity handling smsto:, sets the shared shareAvailable
            // flag to false instead of throwing.
            ShareHandlerFactory.shareAvailable = false;
        }
    }
}
