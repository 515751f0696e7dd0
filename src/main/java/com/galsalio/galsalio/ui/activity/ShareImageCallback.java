/*
 * Runs when an image load finishes and turns the bitmap into a one-time dialog with the video
 * name, the image and a search button. A stored boolean flag lets the dialog appear at most once:
 * the first call sets the flag before showing the dialog, and later calls return early. The search
 * button passes the video name to NavigationHelper, or the category URL when the name is empty.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;

/**
 * Shows the title that an install link (deep link) points at, once: its cover, its name, and a button that
 * searches for it. Marks the link as shown, which MainActivity.showDeepLinkDialog checks.
 */
class ShareImageCallback extends ImageLoader.ImageLoadCallback {
    private final Activity activity;
    private final String videoName;
    private final String cateUrl;

    ShareImageCallback(Activity activity, String videoName, String cateUrl) {
        this.activity = activity;
        this.videoName = videoName;
        this.cateUrl = cateUrl;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // Returns early when the activity is closing, to avoid showing a dialog over it, or when
        // the flag was already set by an earlier call.
        if (activity.isFinishing() || SpUtils2.getBoolean2(activity, StringConstants.KEY_DEEP_LINK_SHOWN, false)) {
            return;
        }
        // The flag is written before the dialog appears, so a dismissed or cancelled dialog is
        // still never shown again.
        SpUtils2.putBoolean2(activity, StringConstants.KEY_DEEP_LINK_SHOWN, true);
        ImageView cover = new ImageView(activity);
        // Lets the image keep its aspect ratio while it is fitted into the dialog.
        cover.setAdjustViewBounds(true);
        cover.setImageBitmap(bitmap);
        new AlertDialog.Builder(activity)
                .setTitle(videoName)
                .setView(cover)
                .setPositiveButton(R.string.MSearch, (dialog, which) ->
                        NavigationHelper.openActivityWithIdAndSearch(activity, 0, TextUtils.isEmpty(videoName) ? cateUrl : videoName))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
