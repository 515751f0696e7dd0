/*
 * Event carrying a single count value, set once through the constructor.
 */
package com.galsalio.galsalio.data.event;

public class CountEvent {
    public int mCount;
    
    public CountEvent(int mCount) {
        this.mCount = mCount;
    }
}
