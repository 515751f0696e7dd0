// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyState.
package com.kochava.tracker.privacy.internal;

public interface PrivacyState {
}
