/*
 * Holds one reply to a comment as plain strings, including counts such as likes, on top of
 * Comment. Only likes and liked have setters, so those two are the only values here that can
 * change after the object is filled; everything else is read-only.
 */
package com.galsalio.galsalio.data.bean.comment;

import java.io.Serializable;

public class ReplyBean extends Comment implements Serializable {
    private String reply_id;
    private String content;
    private String to_uname;
    private String date;
    private String vp;
    private String likes;
    private String cover;
    private String liked;

    public String getReply_id() {
        return reply_id;
    }

    public String getContent() {
        return content;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public String getDate() {
        return date;
    }

    public String getVp() {
        return vp;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getCover() {
        return cover;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }
}
