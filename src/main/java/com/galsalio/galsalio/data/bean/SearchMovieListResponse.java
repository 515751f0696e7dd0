package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class SearchMovieListResponse implements Serializable {

    public static class SearchMovieDetailBean2 implements Serializable {
        public String rate;
        public String title;
        public String cover;
        public String quality;
        public String new_flag;
        public String ss_eps;
        public int data_type;
        public String pub_date;
        public String m_type_2;
        public String id;
    }
}
