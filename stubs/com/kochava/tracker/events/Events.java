// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Events.
package com.kochava.tracker.events;

public class Events {
}
