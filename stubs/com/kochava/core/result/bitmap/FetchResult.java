// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: FetchResult.
package com.kochava.core.result.bitmap;

import android.graphics.Bitmap;

import com.kochava.core.result.base.Result;

public interface FetchResult extends Result {
    Bitmap getData();
}
