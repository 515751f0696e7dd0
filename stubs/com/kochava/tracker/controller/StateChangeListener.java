// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StateChangeListener.
package com.kochava.tracker.controller;

public interface StateChangeListener {
    void setSdkEnabledState(boolean isEnabled);

    default void onStateChanged(boolean measurementEnabled) {
        setSdkEnabledState(measurementEnabled);
    }
}
