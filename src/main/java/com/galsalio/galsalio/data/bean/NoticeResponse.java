/*
 * Models a notice feed reached as getData().getPush(), whose DataBean entries also serve as rows
 * of the notice_response_data_bean table through LiteOrm. The database assigns _id on insert, and
 * select is kept out of storage. Fields without setters come only from deserialization or
 * reflection. Setters exist for the values changed locally: push_time, commentReadStatus, flag,
 * the mid/mname and TTid/TTname pairs, jobid, unread and select.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.List;

public class NoticeResponse implements Serializable {
    /**
     * Null until filled; getData().getPush() needs a null check at each level.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * null when the source has no push list, which is distinct from an empty list.
         */
        private List<DataBean> push;

        public List<DataBean> getPush() {
            return push;
        }
    }

    @Table("notice_response_data_bean")
    public static class DataBean implements Serializable {
        /**
         * Private without a setter, so it keeps its default until the ORM assigns it on insert.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        @Column("_id")
        private long _id;
        private String root_id;
        private String date;
        /**
         * push_time is a long and date is a String, so push_time is the only field that can be
         * ordered numerically without parsing.
         */
        private long push_time;
        /**
         * commentReadStatus and unread are ints that default to 0 when the source leaves them out;
         * setters let local code change both after loading.
         */
        private int commentReadStatus;
        private String id;
        private String a_type;
        private String flag;
        private String v_id;
        private String title;
        private String tid;
        private String url;
        private String mid;
        private String mname;
        private String TTid;
        private String TTname;
        private String sid;
        private String jobid;
        private int unread;
        @Ignore // the list screen's check state, not stored ("select" is no column name)
        private boolean select;
        private String uname;
        private String content;

        public String getRoot_id() {
            return root_id;
        }

        public String getDate() {
            return date;
        }

        public long getPush_time() {
            return push_time;
        }

        public void setPush_time(long push_time) {
            this.push_time = push_time;
        }

        public void setCommentReadStatus(int commentReadStatus) {
            this.commentReadStatus = commentReadStatus;
        }

        public int getCommentReadStatus() {
            return commentReadStatus;
        }

        public String getId() {
            return id;
        }

        public String getA_type() {
            return a_type;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        public String getV_id() {
            return v_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTid() {
            return tid;
        }

        public String getUrl() {
            return url;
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

        public String getTTname() {
            return TTname;
        }

        public void setTTname(String TTname) {
            this.TTname = TTname;
        }

        public String getSid() {
            return sid;
        }

        public String getJobid() {
            return jobid;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUname() {
            return uname;
        }

        public String getContent() {
            return content;
        }
    }
}
