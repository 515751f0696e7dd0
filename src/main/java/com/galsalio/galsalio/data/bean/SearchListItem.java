/*
 * Flattens a search reply into one list row. It carries the same rltd_word, mtt_list, rltd_like
 * and rltd_cast lists as SearchMovieDetailBean1, plus an int type and an isShowLine flag.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchListItem implements Serializable {
    public int type;
    public List<String> rltd_word;
    public boolean isShowLine;
    public List<SearchResponse.SearceAllSearchMovieDetail> mtt_list;
    public List<SearchResponse.SearceAllSearchMovieDetail> rltd_like;
    public List<SearchResponse.SearceAllSearchMovieDetail> rltd_cast;
}
