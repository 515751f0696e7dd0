// Stand-in for AppLovin MAX's MaxError: why a load or a display failed.
package com.applovin.mediation;

/**
 * Lacks getCode, getMessage.
 */
public interface MaxError {
    /** The mediation waterfall that was tried; the stand-in tries none. */
    Object getWaterfall();

    String getAdLoadFailureInfo();
}
