/*
 * Holds a comment's id, uid and uname as read-only strings. There are no setters, so they stay
 * null unless something fills the fields directly.
 */
package com.galsalio.galsalio.data.bean.comment;

import java.io.Serializable;

public class Comment implements Serializable {
    private String id;
    private String uid;
    private String uname;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    /** The text; the comment and reply beans hold it. */
    public String getContent() {
        return null;
    }
}
