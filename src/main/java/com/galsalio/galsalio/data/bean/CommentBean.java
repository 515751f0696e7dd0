/*
 * Holds one comment entry together with extra fields for the list it sits in, such as section
 * names, a feature movie list, a movie detail and topic data. The public fields are set and read
 * directly. The private comment fields are read through getters, and only likes, reply and liked
 * also have setters.
 */
package com.galsalio.galsalio.data.bean;

import com.galsalio.galsalio.data.bean.comment.Comment;
import com.galsalio.galsalio.data.bean.comment.ReplyBean;
import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance through Java serialization also needs
 * every non-transient field value to be serializable, including list elements and movieDetailBean,
 * or it throws NotSerializableException.
 */
public class CommentBean extends Comment implements Serializable {
    public String secname;
    public String secdisplayname;
    public String moreTitle;
    public String videoType;
    public String display_type;
    public String data_type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public int type;
    public String mlist_id;
    private String reply_id;
    private String content;
    private String to_uname;
    private String date;
    private String vp;
    private String cover;
    /**
     * likes and liked are held as strings, so a count or flag kept in them is text and must be
     * parsed to be used as a number.
     */
    private String likes;
    private String more;
    private List<ReplyBean> reply;
    private String liked;
    public MovieHomeBean movieDetailBean;
    public List<MovieListResponse2.DataBeanX> newTopicData;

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

    public String getCover() {
        return cover;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getMore() {
        return more;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        // The list is stored as given, not copied, so later changes to it, or to the list getReply
        // returns, change this bean too.
        this.reply = reply;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }
}
