// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: FetchResult.
package com.kochava.core.network.image.internal;

import android.graphics.Bitmap;

public interface FetchResult {
    boolean isSuccess();

    boolean isRetryAllowed();

    Bitmap getData();
}
