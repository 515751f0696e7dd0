package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class SearchMovieBean implements Serializable {

    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String m_type_2;
        public String title;
    }
}
