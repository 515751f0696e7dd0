// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobInstall.
package com.kochava.tracker.install.internal;

public class JobInstall {
}
