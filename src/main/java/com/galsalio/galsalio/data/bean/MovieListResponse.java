/*
 * Models a listing response whose data holds a cover, a total, a description, three Movies20Bean
 * lists, two filter configurations and two filtered lists. Every field is private with only a
 * getter, so values come from deserialization or reflection, and absent lists are null rather than
 * empty. The getters return the stored lists, so edits made by a caller change the bean.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cover;
        /**
         * total is an int here, while MovieListResponse2.DataBeanX keeps total as a String, so
         * moving a value between the two needs conversion; a missing total reads as 0.
         */
        private int total;
        private String desc;
        private String browser;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info;
        private FilterConfigBean.MovieOrTVScreenBean2 mlist_filter;
        private FilterConfigBean.MovieOrTVScreenBean2 tlist_filter;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> filter_minfo;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> filter_tinfo;

        public String getCover() {
            return cover;
        }

        public int getTotal() {
            return total;
        }

        public String getDesc() {
            return desc;
        }

        public String getBrowser() {
            return browser;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }

        public FilterConfigBean.MovieOrTVScreenBean2 getMlist_filter() {
            return mlist_filter;
        }

        public FilterConfigBean.MovieOrTVScreenBean2 getTlist_filter() {
            return tlist_filter;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getFilter_minfo() {
            return filter_minfo;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getFilter_tinfo() {
            return filter_tinfo;
        }
    }
}
