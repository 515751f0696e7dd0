/*
 * Describes one row of the history_item table through LiteOrm annotations: the database assigns
 * _id on insert, movieId is stored under the movie_id column, and the other public fields are
 * written directly by callers.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("history_item")
public class HistoryItem implements Serializable {
    /**
     * Private and without a setter, so only the ORM writes it; AUTO_INCREMENT assigns it when the
     * row is inserted.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    @Column("movie_id")
    public String movieId;
    public String title;
    public String info_type_2;
    public String data_type;
    public int total;
    public String desc;
    public String browser;
    public String postUrl;
    public Date savedate;
    public long totalPlayProgress;
    public int playProgress;
    public int videofrom;
    public String sName;
    public String eName;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
