// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: HuaweiReferrer.
package com.kochava.tracker.huaweireferrer.internal;

public final class HuaweiReferrer {
    public final String referrer;
    public final long installBeginTime;

    public HuaweiReferrer(String referrer, long installBeginTime) {
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
    }
}
