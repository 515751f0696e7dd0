// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeviceStateImpl.
package com.kochava.tracker.profile;

public class DeviceStateImpl implements DeviceState {
}
