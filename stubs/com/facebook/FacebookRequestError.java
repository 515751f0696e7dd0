// Stand-in for the Facebook SDK's FacebookRequestError: why a Graph request failed.
package com.facebook;

/**
 * The Facebook SDK's class exposes getErrorMessage and error codes; here the message shows only
 * through toString.
 */
public class FacebookRequestError {
    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError: " + errorMessage;
    }
}
