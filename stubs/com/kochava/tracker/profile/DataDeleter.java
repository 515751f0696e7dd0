// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataDeleter.
package com.kochava.tracker.profile;

import com.kochava.core.profile.internal.ProfileLoadListener;
import com.kochava.tracker.payload.internal.PayloadQueue;

/** The tracker's stored profile: its parts and payload queues; shutdown(true) deletes its data. */
public interface DataDeleter {
    PayloadQueue getEventsQueue();

    SessionState getSessionState();

    PayloadQueue getSessionQueue();

    PayloadQueue getClicksQueue();

    PayloadQueue getTokenQueue();

    IdentityLinkState getIdentityLinkState();

    InstallProfile getInstallState();

    InitState init();

    /** The identity link queue. */
    PayloadQueue getSessionQueueState();

    PayloadQueue getUpdatesQueue();

    DeviceProfile main();

    DeviceState getDeviceState();

    void load(ProfileLoadListener listener);

    boolean isLoaded();

    void shutdown(boolean deleteData);

    default InstallProfile install() {
        return getInstallState();
    }

    default DeviceState privacy() {
        return getDeviceState();
    }

    default SessionState engagement() {
        return getSessionState();
    }

    default PayloadQueue eventQueue() {
        return getEventsQueue();
    }

    default PayloadQueue clickQueue() {
        return getClicksQueue();
    }

    default PayloadQueue tokenQueue() {
        return getTokenQueue();
    }

    default PayloadQueue updateQueue() {
        return getUpdatesQueue();
    }

    default PayloadQueue identityLinkQueue() {
        return getSessionQueueState();
    }

    default PayloadQueue sessionQueue() {
        return getSessionQueue();
    }
}
