// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProfileLoadListener.
package com.kochava.core.profile.internal;

public interface ProfileLoadListener {
    void onProfileLoaded();
}
