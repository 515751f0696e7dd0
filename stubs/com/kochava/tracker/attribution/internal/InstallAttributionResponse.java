// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttributionResponse.
package com.kochava.tracker.attribution.internal;

import com.kochava.tracker.attribution.Attribution;
import com.kochava.tracker.attribution.InstallAttribution;

public final class InstallAttributionResponse implements AttributionResult {

    private final Attribution result;
    private final long retrievedTimeMillis;

    private InstallAttributionResponse(Attribution result, long retrievedTimeMillis) {
        this.result = result;
        this.retrievedTimeMillis = retrievedTimeMillis;
    }

    /** No attribution retrieved. */
    public static AttributionResult build() {
        return new InstallAttributionResponse(InstallAttribution.createEmpty(), 0L);
    }

    public static AttributionResult build(Attribution result, long retrievedTimeMillis) {
        return new InstallAttributionResponse(result, retrievedTimeMillis);
    }

    @Override
    public Attribution getResult() {
        return result;
    }

    @Override
    public long getRetrievedTimeMillis() {
        return retrievedTimeMillis;
    }
}
