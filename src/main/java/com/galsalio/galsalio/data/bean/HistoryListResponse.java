package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class HistoryListResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class Tab1Bean implements Serializable {
            private String m_type;
            private String id;
            private String cover;
            private String title;
            private long uptime;
            private String rate;
            private long atime;
            private int ctime;
            private String total;
            private String sid;
            private String eid;
            private String st;
            private String et;
            private String msg;

            public String getM_type() {
                return m_type;
            }

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public long getUptime() {
                return uptime;
            }

            public String getRate() {
                return rate;
            }

            public long getAtime() {
                return atime;
            }

            public int getCtime() {
                return ctime;
            }

            public String getTotal() {
                return total;
            }

            public String getSid() {
                return sid;
            }

            public String getEid() {
                return eid;
            }

            public String getSt() {
                return st;
            }

            public String getEt() {
                return et;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
