/*
 * Pairs a type code with a list of search results, both public and set directly by callers.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListItem implements Serializable {
    public int type;
    public List<SearchResponse.SearceAllSearchMovieDetail> SearchData;
}
