/*
 * Stores one video id as a row of the LiteORM table video_record.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("video_record")
public class VideoRecord implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    /**
     * videoId is stored in the column named video, so queries must use that column name, not the
     * field name.
     */
    @Column("video")
    public String videoId;
}
