/*
 * Sends the subject and body, joined by a newline, through the system chooser titled with the
 * subject, so the user picks the receiving app; because no package is fixed, there is no install
 * check.
 */
package com.galsalio.galsalio.share;

import android.app.Activity;
import android.content.Intent;

import com.galsalio.galsalio.util.StringCipher;

public class ChooserTextShare implements ShareHandler  {

    @Override
    public void share(Activity activity, ShareData shareData) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType(StringCipher.decode(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareData.getSubject() + "\n" + shareData.getBody());
        Intent sendChooserIntent = Intent.createChooser(sendIntent, shareData.getSubject());
        activity.startActivityForResult(sendChooserIntent, 256);
    }
}
