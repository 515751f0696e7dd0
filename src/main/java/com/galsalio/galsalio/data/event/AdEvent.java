/*
 * Carries the data a receiver needs to show an ad around a movie or series item. It holds a
 * Context, a show type, movie, watch and season ids, a path, two sources, titles, a cover and an
 * episode list. Senders fill it through setters; receivers read it back through getters. Not every
 * field has a setter here.
 */
package com.galsalio.galsalio.data.event;

import android.content.Context;
import com.galsalio.galsalio.data.bean.MovieDetailBean;
import java.util.List;

public class AdEvent {
    /**
     * The event keeps this Context reachable for as long as the event object itself is held.
     */
    private Context context;
    private int showType;
    private String movieId;
    private String watch_id;
    private String season_id;
    private String path;
    private int source;
    private String title;
    private String TVtitle;
    private String cover;
    private String ttsource;
    private int source1;
    private int page_type;
    private int type;
    private String name;
    private String mlistId;
    /**
     * The list reference is stored as given, not copied, so changes the sender makes afterwards
     * are visible to the receiver.
     */
    private List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist;
    private String id;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }

    public String getWatch_id() {
        return watch_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    /**
     * The title accessors are spelled settitle and gettitle, so callers must use these exact names
     * rather than setTitle or getTitle.
     */
    public void settitle(String title) {
        this.title = title;
    }

    public String gettitle() {
        return title;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public String getTVtitle() {
        return TVtitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }

    public String getTtsource() {
        return ttsource;
    }

    /**
     * source1, page_type, type, name, mlistId and id have only getters in this class, so nothing
     * in this class assigns them.
     */
    public int getSource1() {
        return source1;
    }

    public int getPage_type() {
        return page_type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMlistId() {
        return mlistId;
    }

    public List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> getBeanlist() {
        return beanlist;
    }

    public void setBeanlist(List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist) {
        this.beanlist = beanlist;
    }

    public String getid() {
        return id;
    }
}
