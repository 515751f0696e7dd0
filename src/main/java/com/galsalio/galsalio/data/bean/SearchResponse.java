/*
 * Models a search reply. data holds a SearchMovieDetailBean1 with related words and three lists of
 * SearceAllSearchMovieDetail, one list per result group. SearceAllSearchMovieDetail is also a
 * LiteORM table row. The same object a search returns can therefore be saved locally without
 * conversion.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
    public SearchResponse.SearchMovieDetailBean1 data;

    @Table("search_response_searce_all_search_movie_detail")
    public static class SearceAllSearchMovieDetail implements Serializable {
        /**
         * LiteORM assigns this auto-increment key when the row is saved.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        @Column("_id")
        private long _id;
        /**
         * medit, best and data_type are ints and read 0 when absent. The remaining fields are
         * strings that stay null.
         */
        public int medit;
        public String board;
        public String new_flag;
        public int best;
        public int data_type;
        public String id;
        public String title;
        public String ssn_id;
        public String dub;
        public String cover;
        public String rate;
        public String tags;
        public String quality;
        public String stars;
        public String pub_date;
        public String country;
        @Ignore
        public List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
        public String ss_eps;
        public String m_type_2;
    }

    public static class SearchMovieDetailBean1 implements Serializable {
        public List<String> rltd_word;
        public List<SearchResponse.SearceAllSearchMovieDetail> mtt_list;
        public List<SearchResponse.SearceAllSearchMovieDetail> rltd_like;
        public List<SearchResponse.SearceAllSearchMovieDetail> rltd_cast;
    }
}
