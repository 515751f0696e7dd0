/*
 * One card: a type code, movie entries reused from MovieListResponse2, a more-link title, a list
 * id, a cover and a filter number.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class CardDataBean implements Serializable {
    public int type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public String moreTitle;
    public String mlist_id;
    public String cover;
    public int filter_no;
}
