// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SdkInfo2.
package com.kochava.tracker.controller;

public interface SdkInfo2 extends com.kochava.tracker.controller.internal.SdkInfoApi {
}
