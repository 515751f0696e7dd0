/*
 * Records one watched title as a LiteORM row in watch_history. It holds progress, artwork, the
 * title and episode names, plus some in-memory extras. Fields marked @Ignore are not stored. After
 * a load from the database they hold their defaults, and the caller must fill them again where
 * needed.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Table("watch_history")
public class WatchHistory implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long _id;
    public Date savedate;
    /**
     * Stored in column movie_id. The other stored fields keep their field names as column names.
     */
    @Column("movie_id")
    public String movieId;
    /**
     * playProgress is an int while totalPlayProgress is a long. Arithmetic that mixes the two
     * widens to long.
     */
    public int playProgress;
    public long totalPlayProgress;
    public String postUrl;
    public String title;
    public String rate;
    public int videofrom;
    public String listId;
    public String eps_cnts;
    public String sName;
    public String eName;
    /**
     * Not stored, so after a load isSelect reads false and dataType reads 0.
     */
    @Ignore
    public boolean isSelect;
    @Ignore
    public String s_quality;
    @Ignore
    public String s_new_flag;
    @Ignore
    public String s_ss_eps;
    @Ignore
    public String s_update;
    @Ignore
    public int dataType;
    /**
     * Not stored, so a loaded row has youMayAlsoLike null.
     */
    @Ignore
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> youMayAlsoLike;

    public String getMovieId() {
        return movieId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getTitle() {
        return title;
    }
}
