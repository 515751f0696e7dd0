// Stand-in for AppLovin's SDK configuration, handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    /**
     * Empty, unlike MAX.
     */
    AppLovinSdkConfiguration() {
    }
}
