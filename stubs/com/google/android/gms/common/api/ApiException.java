// Stand-in for Google Play services' ApiException: the failure a Play services call reports,
// with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * The constructor takes a bare code rather than a Status, and there is no getStatusCode.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
