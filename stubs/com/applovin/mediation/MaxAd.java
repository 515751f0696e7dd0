// Stand-in for AppLovin MAX's MaxAd: the ad that a listener event is about.
package com.applovin.mediation;

/**
 * Empty, unlike MAX.
 */
public interface MaxAd {
}
