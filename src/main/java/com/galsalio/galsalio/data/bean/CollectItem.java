/*
 * Row type for the collect_item table: the database assigns _id by auto increment, and movieId is
 * stored in the movie_id column. The remaining fields carry no Column annotation.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("collect_item")
public class CollectItem implements Serializable {
    /**
     * Holds 0 on a new object before insert; AUTO_INCREMENT lets the database choose the value.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    @Column("movie_id")
    public String movieId;
    public Date savedate;
    public int videofrom;
    public String postUrl;
    public String title;
    public String path;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
