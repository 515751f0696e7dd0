// Stand-in for the Facebook SDK's entry point. No Facebook service can be reached here;
// initializing only records that it happened.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        // Only records the call; the Facebook SDK's fullyInitialize starts the SDK's own
        // initialization.
        initialized = true;
    }
}
