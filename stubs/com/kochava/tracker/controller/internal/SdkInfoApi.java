// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SdkInfoApi.
package com.kochava.tracker.controller.internal;

import com.kochava.core.info.internal.InfoApi;

public interface SdkInfoApi {
    String getAppVersion();

    String getBuildInfo();

    void setAppName(String appName);

    void setAppVersion(String appVersion);

    void setExtraInfo(String extraInfo);

    String getAppName();

    InfoApi getSdkInfo();

    String getVersion();

    String getExtraInfo();

    void reset();

    default String getBuildDate() {
        return getBuildInfo();
    }

    /** The wrapper (host framework) as info: name, version and extra. */
    default InfoApi getWrapper() {
        return getSdkInfo();
    }

    default void setWrapperName(String name) {
        setAppName(name);
    }

    default void setWrapperVersion(String version) {
        setAppVersion(version);
    }

    default void setWrapperBuildDate(String buildDate) {
        setExtraInfo(buildDate);
    }
}
