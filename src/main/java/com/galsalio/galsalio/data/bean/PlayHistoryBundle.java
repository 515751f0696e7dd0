/*
 * Carries a string-to-string map and a yMid string as one Serializable bundle. Both start null and
 * are set and read only through the accessors.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class PlayHistoryBundle implements Serializable {
    private HashMap<String,String> hashMap;
    private String yMid;

    public HashMap<String,String> getHashMap() {
        return hashMap;
    }

    /**
     * Stores the caller's map reference without copying it, so later changes to that map show
     * through getHashMap.
     */
    public void setHashMap(HashMap<String,String> hashMap) {
        this.hashMap = hashMap;
    }

    public String getyMid() {
        return yMid;
    }

    public void setyMid(String yMid) {
        this.yMid = yMid;
    }
}
