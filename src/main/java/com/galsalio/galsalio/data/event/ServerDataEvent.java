/*
 * Plain event carrying an integer flag, set once in the constructor.
 */
package com.galsalio.galsalio.data.event;

public class ServerDataEvent {
    public int flag;
    
    public ServerDataEvent(int flag) {
        this.flag = flag;
    }
}
