/*
 * Event carrying an integer VIP status type, set in the constructor.
 */
package com.galsalio.galsalio.data.event;

public class VipStatusEvent {
    public int type;
    
    public VipStatusEvent(int type) {
        this.type = type;
    }
}
