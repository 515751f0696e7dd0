/*
 * Lists episodes under data.eps_list, each with an id, a title, an attached EpisodeItemBean and an
 * isPlaying flag that defaults to false. Serializing an episode succeeds only if EpisodeItemBean
 * is Serializable too.
 */
package com.galsalio.galsalio.data.bean;

import com.galsalio.galsalio.mvc.model.EpisodeItemBean;
import java.io.Serializable;
import java.util.List;

public class MovieDetailResponse3 implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }

    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {
        public String id;
        public String title;
        public EpisodeItemBean itemBean;
        public boolean isPlaying;
    }
}
