// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: IdentityLinkStateImpl.
package com.kochava.tracker.profile;

public class IdentityLinkStateImpl implements IdentityLinkState {
}
