// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallDetails.
package com.kochava.tracker.install.internal;

public class InstallDetails {
}
