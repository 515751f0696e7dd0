// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionManager.
package com.kochava.tracker.session.internal;

public class SessionManager implements SessionManagerApi {
}
