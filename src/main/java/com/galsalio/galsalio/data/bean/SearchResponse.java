package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    public static class SearceAllSearchMovieDetail implements Serializable {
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
        public List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
        public String ss_eps;
        public String m_type_2;
    }

    public static class SearchMovieDetailBean1 implements Serializable {
        public List<String> rltd_word;
    }

    public static class SearchMovieDetailBean2 implements Serializable {
    }
}
