/*
 * Wraps a DataBean with one url string. Reading it means calling getData().getUrl(), and either
 * step may return null.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class UrlResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
