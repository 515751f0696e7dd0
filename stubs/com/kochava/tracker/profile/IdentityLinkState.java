// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: IdentityLinkState.
package com.kochava.tracker.profile;

public interface IdentityLinkState extends StateStore {
}
