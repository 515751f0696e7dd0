// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AttributionListener.
package com.kochava.tracker.attribution;

public interface AttributionListener {
    void onRetrievedInstallAttribution(InstallAttributionApi installAttribution);
}
