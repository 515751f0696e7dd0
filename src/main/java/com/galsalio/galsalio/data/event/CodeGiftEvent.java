/*
 * Plain event carrying a single integer flag for its receivers.
 */
package com.galsalio.galsalio.data.event;

public class CodeGiftEvent {
    public int flag;
}
