/*
 * Holds share data as three public strings plus hd and sd entries, each a
 * MovieHomeBean.MovieDetailBean3 with a link and a size, null when absent.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieShareBean implements Serializable {
    public MovieTVSeriesMyflixerDetailShareBean2 data;

    public static class MovieTVSeriesMyflixerDetailShareBean2 implements Serializable {
        public String mflx_vid;
        public String mflx_url;
        public String cflink;
        public MovieHomeBean.MovieDetailBean3 hd;
        public MovieHomeBean.MovieDetailBean3 sd;
    }
}
