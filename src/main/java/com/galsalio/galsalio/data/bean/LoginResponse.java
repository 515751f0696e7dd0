/*
 * Holds login data as public strings plus one int; expires_date_ms is kept as a String, so
 * comparing it with a time needs parsing first.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String uid;
        public String fid;
        public String master;
        public int val;
        public String pid;
        public String fav_plid;
        public String sub;
        public String pn;
        public String expires_date_ms;
    }
}
