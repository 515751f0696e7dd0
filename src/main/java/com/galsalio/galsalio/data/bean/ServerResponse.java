/*
 * Models a server reply that holds a list of Data records. Each record is a read-only set of
 * account and app fields with getters only, so its values arrive only when something writes the
 * fields directly, such as deserialization. getData returns the list itself, so callers share it
 * and can change it, and it is null when absent.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class ServerResponse implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Every getter returns its field as stored. No missing string is given a default, so any
     * string getter may return null.
     */
    public static class Data implements Serializable {
        /**
         * logout, value and val are ints and read 0 when absent. bb, tbu and ubt read false.
         */
        private int logout;
        private int value;
        private int val;
        private String fid;
        private String master;
        private String pid;
        private String sub;
        private boolean bb;
        private String app_id;
        private String shelf;
        private String app_os;
        private String uid;
        private String mail;
        private String app_name;
        private boolean tbu;
        private boolean ubt;
        /**
         * expires_date_ms is held as text while startTimeMillis is a long. Numeric use of the
         * first needs parsing, for example with Long.parseLong, which throws on null or non-digit
         * text.
         */
        private String expires_date_ms;
        private String c1;
        private String c2;
        private String c3;
        private long startTimeMillis;

        public int getLogout() {
            return logout;
        }

        public int getValue() {
            return value;
        }

        public int getVal() {
            return val;
        }

        public String getFid() {
            return fid;
        }

        public String getMaster() {
            return master;
        }

        public String getPid() {
            return pid;
        }

        public String getSub() {
            return sub;
        }

        public boolean isBb() {
            return bb;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getShelf() {
            return shelf;
        }

        public String getApp_os() {
            return app_os;
        }

        public String getUid() {
            return uid;
        }

        public String getMail() {
            return mail;
        }

        public String getApp_name() {
            return app_name;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public String getC1() {
            return c1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }

        public long getStartTimeMillis() {
            return startTimeMillis;
        }
    }
}
