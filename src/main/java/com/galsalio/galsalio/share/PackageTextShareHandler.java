/*
 * Sends text to one named app. After checking that the activity is alive and the package is
 * installed, it builds an ACTION_SEND intent pinned to that package and starts it for a result.
 * Subclasses only supply the package.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.galsalio.galsalio.util.StringCipher;

/**
 * Shares the subject and body as text to the app whose package the subclass names.
 */
public class PackageTextShareHandler implements ShareHandler {

    private final String sharePackage;

    protected PackageTextShareHandler(String sharePackage) {
        this.sharePackage = sharePackage;
    }

    @Override
    public void share(Activity activity, ShareData shareData) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!SharePackages.isAppInstalled(activity, sharePackage)) {
                // A missing app shows a toast and returns, so no intent is sent and shareAvailable
                // is left unchanged.
                Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setPackage(sharePackage);
            // String concatenation turns a null subject or body into the text "null".
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareData.getSubject() + "\n" + shareData.getBody());
            // The MIME type comes from StringCipher.decode.
            sendIntent.setType(StringCipher.decode(new byte[]{}, new byte[]{}));
            activity.startActivityForResult(sendIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
        } catch (Exception e) {
            // Any exception, including no activity accepting the intent, sets the shared
            // ShareHandlerFactory.shareAvailable flag to false.
            ShareHandlerFactory.shareAvailable = false;
        }
    }
}
