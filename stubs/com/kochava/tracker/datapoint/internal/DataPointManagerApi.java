// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointManagerApi.
package com.kochava.tracker.datapoint.internal;

import com.kochava.tracker.payload.internal.PayloadType;

import java.util.List;

public interface DataPointManagerApi extends DataPointManager {
    DataPointInstance getDataPointInstance();

    DataPointInstall getDataPointInstall();

    void setDatapointDenyList(List<String> list);

    void setDatapointAllowList(List<String> list);

    void setEventNameDenyList(List<String> list);

    void setIdentityLinkDenyList(List<String> list);

    void setPrivacyDatapointDenyList(List<String> list);

    void setPrivacyPayloadDenyList(List<String> list);

    void setPayloadTypesDisabled(List<PayloadType> types);

    void setInitReady(boolean ready);

    /** False when the type is disabled by init or denied by privacy. */
    boolean isPayloadTypeAllowed(PayloadType type);
}
