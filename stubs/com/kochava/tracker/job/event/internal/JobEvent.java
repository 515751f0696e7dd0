// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobEvent.
package com.kochava.tracker.job.event.internal;

public class JobEvent {
}
