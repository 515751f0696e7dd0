// Stand-in for the Google Mobile Ads SDK's AdFormat.
package com.google.android.gms.ads;

/**
 * Only two formats are defined here; the SDK's enum also has others, such as BANNER and NATIVE.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
