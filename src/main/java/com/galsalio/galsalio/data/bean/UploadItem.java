/*
 * Collects one upload record through setters only. atime is a long, ctime an int, and id, sid,
 * eid, et and st are strings.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class UploadItem implements Serializable {
    private String id;
    private long atime;
    /**
     * ctime is an int, so it holds at most 2147483647, while atime is a long and holds much larger
     * values.
     */
    private int ctime;
    private String sid;
    private String eid;
    private String et;
    private String st;

    public void setId(String id) {
        this.id = id;
    }

    public void setAtime(long atime) {
        this.atime = atime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
