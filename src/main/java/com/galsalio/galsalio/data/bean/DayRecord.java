/*
 * Row type for day_record: a database-assigned auto-increment _id, maxDayTime stored as a long, a
 * type code and a day number.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("day_record")
public class DayRecord implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public long maxDayTime;
    public int type;
    public int day;
}
