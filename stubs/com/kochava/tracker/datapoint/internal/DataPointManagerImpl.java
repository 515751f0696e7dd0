// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointManagerImpl.
package com.kochava.tracker.datapoint.internal;

import com.kochava.tracker.payload.internal.PayloadType;

import java.util.ArrayList;
import java.util.List;

final class DataPointManagerImpl implements DataPointManagerApi {

    private final DataPointInstance instance = new DataPointInstance();
    private final DataPointInstall install = new DataPointInstall();
    private List<String> datapointDenyList = new ArrayList<>();
    private List<String> datapointAllowList = new ArrayList<>();
    private List<String> eventNameDenyList = new ArrayList<>();
    private List<String> identityLinkDenyList = new ArrayList<>();
    private List<String> privacyDatapointDenyList = new ArrayList<>();
    private List<String> privacyPayloadDenyList = new ArrayList<>();
    private List<PayloadType> disabledTypes = new ArrayList<>();
    private boolean initReady;

    @Override
    public DataPointInstance getData() {
        return instance;
    }

    @Override
    public DataPointInstance getDataPointInstance() {
        return instance;
    }

    @Override
    public DataPointInstall getDataPointInstall() {
        return install;
    }

    private static List<String> copy(List<String> l) {
        return l == null ? new ArrayList<String>() : new ArrayList<>(l);
    }

    @Override
    public synchronized void setDatapointDenyList(List<String> list) {
        datapointDenyList = copy(list);
    }

    @Override
    public synchronized void setDatapointAllowList(List<String> list) {
        datapointAllowList = copy(list);
    }

    @Override
    public synchronized void setEventNameDenyList(List<String> list) {
        eventNameDenyList = copy(list);
    }

    @Override
    public synchronized void setIdentityLinkDenyList(List<String> list) {
        identityLinkDenyList = copy(list);
    }

    @Override
    public synchronized void setPrivacyDatapointDenyList(List<String> list) {
        privacyDatapointDenyList = copy(list);
    }

    @Override
    public synchronized void setPrivacyPayloadDenyList(List<String> list) {
        privacyPayloadDenyList = copy(list);
    }

    @Override
    public synchronized void setPayloadTypesDisabled(List<PayloadType> types) {
        disabledTypes = types == null ? new ArrayList<PayloadType>() : new ArrayList<>(types);
    }

    @Override
    public synchronized void setInitReady(boolean ready) {
        initReady = ready;
    }

    @Override
    public synchronized boolean isPayloadTypeAllowed(PayloadType type) {
        return !disabledTypes.contains(type) && !privacyPayloadDenyList.contains(type.name());
    }
}
