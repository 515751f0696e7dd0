// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobDevice.
package com.kochava.tracker.device.internal;

public class JobDevice {
}
