/*
 * Keys for stored values, each string equal to its constant's name.
 */
package com.galsalio.galsalio.util;

/** App-wide constants; each key's value is its own name. */
public interface AppConstants {
    String CLIENT_CODE = "CLIENT_CODE";
    String KEY_RESUB_DIALOG_TIME = "KEY_RESUB_DIALOG_TIME";
}
