/*
 * Four string ids exposed through getters only; with no setters or constructor, no code here
 * assigns them, so they arrive already filled when the object is built from data.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class EpisodeInfo implements Serializable {
    private String id;
    private String eps;
    private String eid;
    private String sid;

    public String getId() {
        return id;
    }

    public String getEps() {
        return eps;
    }

    public String getEid() {
        return eid;
    }

    public String getSid() {
        return sid;
    }
}
