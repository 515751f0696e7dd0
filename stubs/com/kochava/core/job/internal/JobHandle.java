// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobHandle.
package com.kochava.core.job.internal;

public interface JobHandle extends JobTask {
}
