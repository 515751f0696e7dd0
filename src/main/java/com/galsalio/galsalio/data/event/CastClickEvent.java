/*
 * Event wrapping one clicked Movies20Bean; the reference is passed on unchanged.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.MovieListResponse2;

public class CastClickEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean;
    
    public CastClickEvent(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean) {
        this.bean = bean;
    }
}
