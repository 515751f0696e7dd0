// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitResponseApi.
package com.kochava.tracker.init.internal;

/** The tracker's init answer, by section. */
public interface InitResponseApi {
    InitResponse.Privacy getPrivacy();

    InitResponse.Switch getPushConfig();

    InitResponse.Switch getPush();

    InitResponse.Switch getAttribution();

    InitResponse.Switch getSessions();

    InitResponse.Switch getInternalLogging();

    InitResponse.Install getInstall();

    InitResponse.General getGeneral();

    InitResponse.Networking getNetworking();
}
