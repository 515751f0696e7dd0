/*
 * Shares the subject and body of a ShareData as one text ACTION_SEND intent addressed only to
 * SharePackages.sharePackageE. It returns early for a null or finishing activity and shows a toast
 * if that package is not installed. Any exception clears ShareHandlerFactory.shareAvailable and
 * shows a long formatted toast.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.TextFormatter;

public class ActionSendShareToPackage implements ShareHandler {

    @Override
    public void share(Activity activity, ShareData shareData) {
        try  {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!SharePackages.isAppInstalled(activity, SharePackages.sharePackageE)) {
                Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent sending = new Intent(Intent.ACTION_SEND);
            // package name
            sending.setPackage(SharePackages.sharePackageE);
            sending.putExtra(Intent.EXTRA_TEXT, shareData.getSubject() + "\n" + shareData.getBody());
            sending.setType(StringCipher.decode(new byte[]{}, new byte[]{}));
            // 256 is the same value as ShareHandlerFactory.REQUEST_CODE_SHARE.
            activity.startActivityForResult(sending, 256);


        } catch (Exception e) {

            // Stays false until the next ShareHandlerFactory.createHandler call resets it to true.
            ShareHandlerFactory.shareAvailable = false;
            Toast.makeText(activity, TextFormatter.format(StringCipher.getInstance().getString(992), StringCipher.decode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
        }
    }
}
