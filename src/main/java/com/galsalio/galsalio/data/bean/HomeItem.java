/*
 * Groups several optional lists with a type field beside them. Nothing in the class ties a type
 * value to a particular list, so any of smallTagsData, bannerData, featureData, featureChartsData
 * or historyData may be null, and readers must check the one they use.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeItem implements Serializable {
    public int type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> smallTagsData;
    public String videoType;
    public String data_type;
    public String secname;
    public String secdisplayname;
    public List<MovieListResponse2.DataBeanX.DataBean> bannerData;
    public String mlist_id;
    public String open_mode;
    public String moreTitle;
    public String total;
    public String cover;
    public String display_type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public int filter_no;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureChartsData;
    public String moreflag;
    public int page;
    public List<HistoryItem> historyData;
}
