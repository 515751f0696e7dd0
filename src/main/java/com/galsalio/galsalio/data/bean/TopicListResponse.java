/*
 * Wraps a list of DataBeanX entries. DataBeanX adds nothing to MovieListResponse2.DataBeanX, so
 * each item works wherever that parent type is expected.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class TopicListResponse implements Serializable {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX extends MovieListResponse2.DataBeanX implements Serializable {
    }
}
