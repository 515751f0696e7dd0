/*
 * Callback interface through which code hands a single int value onward.
 */
package com.galsalio.galsalio.util;

public interface IntValueListener {
    void onValue(int value);
}
