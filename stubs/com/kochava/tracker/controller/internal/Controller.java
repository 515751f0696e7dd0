// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Controller.
package com.kochava.tracker.controller.internal;

public interface Controller {
}
