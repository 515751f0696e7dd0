/*
 * Adds to ResponseCallback a third callback carrying an int and two strings.
 */
package com.galsalio.galsalio.b.network;

public interface ExtendedCallback extends ResponseCallback {
    void onResult(int i, String str, String str2);
}
