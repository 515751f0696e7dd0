/*
 * Pairs a type code with a list of Movies20Bean cards, both public and set by callers.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieTabBean implements Serializable {
    public int type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
}
