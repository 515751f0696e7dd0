/*
 * Event telling receivers whether a download was added, as a boolean.
 */
package com.galsalio.galsalio.data.event;

public class DownloadAddEvent {
    public boolean added;
    
    public DownloadAddEvent(boolean added) {
        this.added = added;
    }
}
