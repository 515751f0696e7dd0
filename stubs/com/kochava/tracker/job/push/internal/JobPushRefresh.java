// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobPushRefresh.
package com.kochava.tracker.job.push.internal;

public class JobPushRefresh {
}
