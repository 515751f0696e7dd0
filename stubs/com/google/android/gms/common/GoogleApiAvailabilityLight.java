// Stand-in for Google Play services' GoogleApiAvailabilityLight. The Play services stand-ins in
// stubs/ (cast, sign-in, tasks) are always there, so it reports them as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // This always returns SUCCESS, whatever the device has installed, unlike the real check.
        return ConnectionResult.SUCCESS;
    }
}
