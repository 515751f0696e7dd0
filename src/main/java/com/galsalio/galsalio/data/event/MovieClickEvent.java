/*
 * Event carrying the clicked Movies20Bean in a public field.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.MovieListResponse2;

public class MovieClickEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieHomeBean;
}
