/*
 * A reply with hd and sd entries of the same MovieDetailBean3 type, a status string and a long k5.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class CdnLinkResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public MovieHomeBean.MovieDetailBean3 hd;
        public MovieHomeBean.MovieDetailBean3 sd;
        public String status;
        public long k5;
    }
}
