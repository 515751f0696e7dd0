// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ImageResultHandler.
package com.kochava.core.network.image.internal;

import android.graphics.Bitmap;

import com.kochava.core.network.decision.DownloadDecision;

/** Decides, after each download attempt, whether to finish, retry or give up. */
public interface ImageResultHandler {
    DownloadDecision onDownloadResult(int attempts, boolean isCached, Bitmap bitmap);
}
