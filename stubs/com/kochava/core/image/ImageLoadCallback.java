// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ImageLoadCallback.
package com.kochava.core.image;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    Bitmap getBitmap();
}
