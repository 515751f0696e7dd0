/*
 * Read-only view of a cast lookup: private fields with getters only, so nothing here writes them
 * after the object is built. Data holds separate movie and TV show lists, both using the
 * Movies20Bean entry type.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class CastDetailResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cast_movie;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cast_tvshow;

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getCast_movie() {
            return cast_movie;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getCast_tvshow() {
            return cast_tvshow;
        }
    }
}
