/*
 * Models a detail response whose data carries descriptive strings, a casts list and an ssn_list of
 * MovieTVSeriesMyflixerDetailBean4 entries, all public and null when absent.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieDetailResponse4 implements Serializable {
    public MovieTVSeriesMyflixerDetailBean2 data;

    public static class MovieTVSeriesMyflixerDetailBean2 implements Serializable {
        public String stars;
        public String description;
        public String rate;
        public String pub_date;
        public String country;
        public String tags;
        /**
         * casts reuses the Movies20Bean card type, so cast entries have the same shape as movie
         * cards elsewhere in this package.
         */
        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> casts;
        public String title;
        public String cover;
        public String board;
        public String board_id_1;
        public String board_id_2;
        public String id;
        /**
         * Each entry holds only an id and a title; when absent, the list is null rather than
         * empty.
         */
        public List<MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4> ssn_list;
    }

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {
    }

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
        public String id;
        public String title;
    }
}
