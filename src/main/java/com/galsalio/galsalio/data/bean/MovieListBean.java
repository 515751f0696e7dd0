/*
 * Wraps a public list of MovieItem entries, each made of six strings.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListBean implements Serializable {
    public List<MovieItem> data;

    public static class DataType implements Serializable {
    }

    /**
     * MovieItem is an inner, non-static class, so each instance needs an enclosing MovieListBean,
     * and serializing it also writes that outer object.
     */
    public class MovieItem implements Serializable {
        public String type;
        public String link;
        public String id;
        public String sid;
        public String cover;
        public String title;
    }
}
