// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AdStateListener.
package com.kochava.tracker.controller;

public interface AdStateListener {
    void onAdStateChanged(boolean dataSharingEnabled);
}
