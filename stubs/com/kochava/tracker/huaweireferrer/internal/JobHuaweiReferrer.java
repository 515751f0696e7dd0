// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobHuaweiReferrer.
package com.kochava.tracker.huaweireferrer.internal;

public class JobHuaweiReferrer {
}
