// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyProfile.
package com.kochava.tracker.privacy.internal;

import java.util.Arrays;
import java.util.List;

public final class PrivacyProfile implements PrivacyEntry {

    private final String name;
    private final boolean enabled;
    private final List<String> payloadDenyList;
    private final List<String> datapointDenyList;

    private PrivacyProfile(String name, boolean enabled, List<String> payloadDenyList, List<String> datapointDenyList) {
        this.name = name;
        this.enabled = enabled;
        this.payloadDenyList = payloadDenyList;
        this.datapointDenyList = datapointDenyList;
    }

    public static PrivacyEntry create(String name, boolean enabled, String[] payloadDenyList, String[] datapointDenyList) {
        return new PrivacyProfile(name, enabled, Arrays.asList(payloadDenyList), Arrays.asList(datapointDenyList));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public List<String> getPayloadDenyList() {
        return payloadDenyList;
    }

    @Override
    public List<String> getDatapointDenyList() {
        return datapointDenyList;
    }
}
