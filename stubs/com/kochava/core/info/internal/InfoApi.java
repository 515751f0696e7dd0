// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InfoApi.
package com.kochava.core.info.internal;

import java.util.List;

public interface InfoApi {
    String getName();

    String getVersion();

    String getExtra();

    List<Object> getPermissions();

    List<Object> getDependencies();
}
