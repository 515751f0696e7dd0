// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: UrlRotator.
package com.kochava.core.network.internal;

import com.kochava.tracker.payload.internal.url.RotationUrl;

import java.util.ArrayList;
import java.util.List;

public final class UrlRotator implements UrlRotatorApi {

    private List<RotationUrl> urls = new ArrayList<>();

    public static UrlRotatorApi build() {
        return new UrlRotator();
    }

    @Override
    public synchronized void setUrlRotation(List<RotationUrl> urls) {
        this.urls = urls == null ? new ArrayList<RotationUrl>() : new ArrayList<>(urls);
    }

    @Override
    public synchronized String getUrl() {
        return urls.isEmpty() ? null : urls.get(0).url;
    }
}
