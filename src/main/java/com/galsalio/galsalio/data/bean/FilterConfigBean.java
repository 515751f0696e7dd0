/*
 * Filter setup reply: data holds a filter object with six FilterItem lists (type, country,
 * orderby, pub, genre, g1) and minfo, a list of search result entries. All six lists share the
 * FilterItem type, so each option can nest sub-options through secondTitle.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FilterConfigBean implements Serializable {
    public FilterConfigBean.MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public FilterConfigBean.MovieOrTVScreenBean2 filter;
        public List<SearchResponse.SearceAllSearchMovieDetail> minfo;
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
        public List<FilterItem> type;
        public List<FilterItem> country;
        public List<FilterItem> orderby;
        public List<FilterItem> pub;
        public List<FilterItem> genre;
        public List<FilterItem> g1;
    }
}
