// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyManagerApi.
package com.kochava.tracker.privacy.internal;

import java.util.List;

public interface PrivacyManagerApi {
    void addChangedListener(PrivacyManagerChangedListener listener);

    void registerPrivacyState(PrivacyState state);

    void setProfiles(List<PrivacyEntry> profiles);

    /** Sets a flag; a privacy state named by the flag is enabled with it. */
    void setFlag(String key, Boolean value);

    boolean isOptOut();

    List<String> getDatapointDenyList();

    List<String> getPayloadDenyList();

    void shutdown();
}
