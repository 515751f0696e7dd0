/*
 * Bundles a type code with three optional lists (history, download and movie entries), each null
 * until a caller assigns it.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeListItem implements Serializable {
    public int type;
    public List<HistoryItem> historyData;
    public List<DownloadItem> dlData;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> MData;
}
