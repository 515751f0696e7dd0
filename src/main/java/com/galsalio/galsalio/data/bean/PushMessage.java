/*
 * Holds the fields of one push notification as strings plus an int type. Each field is set and
 * read through plain accessors, with no checks or conversion. Identifiers such as mid, TTid, eid,
 * sid, pid and fb_Id stay strings, so they keep any leading zeros and compare as text. Nothing
 * here ties fields together. A message with url set but mid empty is kept as it is, and the reader
 * decides which fields apply.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private String flag;
    private String jobid;
    private String text;
    private String ctype;
    private String url;
    private String mid;
    private String mname;
    private String TTid;
    private String eid;
    private String sid;
    private String TTname;
    private String TTeps;
    private String fb_Id;
    /**
     * Kept as a string. No parsing or unit is applied, so any time arithmetic needs the caller to
     * parse it first.
     */
    private String fb_update_time;
    private String pid;
    private String songname;
    /**
     * type is a primitive int, so an unset type reads as 0 rather than null, unlike every other
     * field here.
     */
    private int type;
    /**
     * push_type is a string separate from the int type. Setting one never changes the other.
     */
    private String push_type;
    private String word;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getTTid() {
        return TTid;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTTname() {
        return TTname;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getTTeps() {
        return TTeps;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public String getFb_update_time() {
        return fb_update_time;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    /**
     * Stores the value as given, with no range check, so negatives and 0 are kept.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
