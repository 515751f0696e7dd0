/*
 * Generic event: a type string plus an untyped payload, with typed getters for the payloads in
 * use.
 */
package com.galsalio.galsalio.data.event;

import android.graphics.Bitmap;
import com.galsalio.galsalio.mvc.model.UserInfo;

public class EventMessage {
    public String type;
    public Object data;
    
    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }
    
    /**
     * Returns null when data is not a UserInfo, including when data is null, so callers must check
     * the result.
     */
    public UserInfo getUserInfo() {
        return data instanceof UserInfo ? (UserInfo) data : null;
    }
    
    public Bitmap getUserHeader() {
        return data instanceof Bitmap ? (Bitmap) data : null;
    }
}
