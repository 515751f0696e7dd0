/*
 * Wraps a private ArrayList of Movies20Bean cards that has only a getter, so the list is filled by
 * deserialization or reflection and is null when absent.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A plain list of movie cards under "data" (fetchVideos /232/). */
public class MovieCardListResponse implements Serializable {
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data;

    public ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }
}
