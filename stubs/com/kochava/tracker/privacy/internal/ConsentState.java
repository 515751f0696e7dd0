// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ConsentState.
package com.kochava.tracker.privacy.internal;

public enum ConsentState {
    NOT_ANSWERED, GRANTED, DECLINED
}
