/*
 * Declares one method, so any page can opt in by implementing it; a false result leaves the key
 * unconsumed.
 */
package com.galsalio.galsalio.base;

/**
 * A page that handles the back key itself; returns true when it consumed it.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
