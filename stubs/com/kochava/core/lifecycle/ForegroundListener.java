// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ForegroundListener.
package com.kochava.core.lifecycle;

import android.app.Activity;

public interface ForegroundListener {
    void onActivityResumed(Activity activity);

    default void onForegroundChanged(boolean inForeground) {
    }
}
