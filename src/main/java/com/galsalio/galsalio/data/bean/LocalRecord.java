/*
 * Maps one row of the local_record table through LiteOrm: the database assigns _id on insert,
 * movieId is stored as movie_id, and the other public fields are written directly by callers.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("local_record")
public class LocalRecord implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public int videofrom;
    @Column("movie_id")
    public String movieId;
    public String postUrl;
    public String title;
    public Date savedate;
}
