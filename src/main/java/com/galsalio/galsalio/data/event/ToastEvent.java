/*
 * Plain event carrying one boolean, isDown, for its receivers.
 */
package com.galsalio.galsalio.data.event;

public class ToastEvent {
    public boolean isDown;
}
