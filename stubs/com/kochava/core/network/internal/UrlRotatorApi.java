// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: UrlRotatorApi.
package com.kochava.core.network.internal;

import com.kochava.tracker.payload.internal.url.RotationUrl;

import java.util.List;

public interface UrlRotatorApi {
    void setUrlRotation(List<RotationUrl> urls);

    /** The URL to use now; null when there is none. */
    String getUrl();
}
