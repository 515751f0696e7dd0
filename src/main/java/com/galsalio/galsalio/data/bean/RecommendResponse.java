/*
 * Wraps a list of Movies20Bean entries, the type from MovieListResponse2, in data_2. The getter
 * returns that list by reference, and it may be null.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendResponse implements Serializable {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data_2;

    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData_2() {
        return data_2;
    }
}
