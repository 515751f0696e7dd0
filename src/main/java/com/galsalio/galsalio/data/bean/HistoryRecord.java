/*
 * Maps one row of the history_record table through LiteOrm annotations; unlike HistoryItem,
 * movieId has no @Column here, so its column is named after the field.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("history_record")
public class HistoryRecord implements Serializable {
    /**
     * Private and without a setter, so only the ORM assigns it, on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public String movieId;
    public String postUrl;
    public String title;
    public String rate;
    public int videofrom;
    public Date savedate;
    public int playProgress;
    public long totalPlayProgress;

    public String getMovieId() {
        return movieId;
    }
}
