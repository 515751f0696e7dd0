// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobProcessDeeplink.
package com.kochava.tracker.deeplinks.internal;

public class JobProcessDeeplink {
}
