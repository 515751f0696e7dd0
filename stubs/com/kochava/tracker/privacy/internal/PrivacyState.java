// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyState.
package com.kochava.tracker.privacy.internal;

import java.util.List;

/** A named privacy rule: while enabled, its payloads and datapoints are not sent. */
public interface PrivacyState {
    String getName();

    boolean isEnabled();

    List<String> getPayloadDenyList();

    List<String> getDatapointDenyList();
}
