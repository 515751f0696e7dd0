/*
 * Only the nested DataBean is mapped, to the notice_list_response_data_bean table. The database
 * assigns _id on insert, and push_time, which is private with a getter only, is written only by
 * the ORM, deserialization or reflection.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class NoticeListResponse implements Serializable {

    @Table("notice_list_response_data_bean")
    public static class DataBean implements Serializable {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        @Column("_id")
        private long _id;
        private long push_time;

        public long getPush_time() {
            return push_time;
        }
    }
}
