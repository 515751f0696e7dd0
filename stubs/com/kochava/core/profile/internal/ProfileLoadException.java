// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProfileLoadException.
package com.kochava.core.profile.internal;

/** A profile did not finish loading in time. */
public class ProfileLoadException extends RuntimeException {
    public ProfileLoadException(String message) {
        super(message);
    }
}
