/*
 * Read-only wrapper around one expire value; it is kept as a String, so any parsing of its format
 * is left to the caller.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ExpireResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String expire;

        public String getExpire() {
            return expire;
        }
    }
}
