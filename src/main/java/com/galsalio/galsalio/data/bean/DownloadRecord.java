/*
 * Row type for download_record with a database-assigned auto-increment _id; movieId is stored in
 * the movie_id column. Its fields match CollectItem one for one, but the two classes map to
 * separate tables.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("download_record")
public class DownloadRecord implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public int videofrom;
    @Column("movie_id")
    public String movieId;
    public String path;
    public Date savedate;
    public String postUrl;
    public String title;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
