// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyManager.
package com.kochava.tracker.privacy.internal;

public class PrivacyManager implements PrivacyManagerApi {
}
