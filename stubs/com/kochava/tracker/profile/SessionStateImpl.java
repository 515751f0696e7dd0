// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionStateImpl.
package com.kochava.tracker.profile;

public class SessionStateImpl implements SessionState {
}
