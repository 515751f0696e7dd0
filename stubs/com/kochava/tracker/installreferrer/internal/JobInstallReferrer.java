// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobInstallReferrer.
package com.kochava.tracker.installreferrer.internal;

public class JobInstallReferrer {
}
