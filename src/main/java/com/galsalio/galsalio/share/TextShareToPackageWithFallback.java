/*
 * Sends the subject and body, joined by a newline, as ACTION_SEND text restricted to
 * SharePackages.sharePackageG, after the same null, finishing and install checks as the other
 * package handlers. If any step throws, it marks sharing unavailable through
 * ShareHandlerFactory.shareAvailable and shows a long toast whose text TextFormatter.format builds
 * from a StringCipher string and a decoded argument.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.TextFormatter;

public class TextShareToPackageWithFallback implements ShareHandler {

    @Override
    public void share(Activity activity, ShareData shareData) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!SharePackages.isAppInstalled(activity, SharePackages.sharePackageG)) {
                Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = shareData.getSubject() + "\n" + shareData.getBody();
            Intent sendIntent = new Intent();
            sendIntent.setPackage(SharePackages.sharePackageG);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            sendIntent.setType(StringCipher.decode(new byte[]{}, new byte[]{}));
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 256 matches ShareHandlerFactory.REQUEST_CODE_SHARE.
            activity.startActivityForResult(sendIntent, 256);
        } catch (Exception e) {

            // Remains false until ShareHandlerFactory.createHandler runs again.
            ShareHandlerFactory.shareAvailable = false;
            Toast.makeText(activity, TextFormatter.format(StringCipher.getInstance().getString(992), StringCipher.decode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
        }
    }
}
