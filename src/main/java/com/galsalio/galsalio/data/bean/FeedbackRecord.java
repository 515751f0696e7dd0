/*
 * Row type for feedback_record: a database-assigned _id, plus the feedback id, content, and create
 * and update times kept as strings, with isShowRedPoint stored as a boolean.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("feedback_record")
public class FeedbackRecord implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public String feedbackId;
    public String update_time;
    public String content;
    public String create_time;
    public boolean isShowRedPoint;
}
