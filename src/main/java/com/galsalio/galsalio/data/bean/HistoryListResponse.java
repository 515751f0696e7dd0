/*
 * Models a response whose data object carries five lists, minfo, tinfo, tab1, tab2 and tab3, all
 * with the same Tab1Bean element type, so one loop or adapter can treat any of them alike. Every
 * field is private with only a getter, so values arrive only through reflection or
 * deserialization, and other code cannot write them. The getters hand out the stored lists
 * themselves, so a caller that modifies one changes the bean.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryListResponse implements Serializable {
    /**
     * Stays null when nothing fills it, so callers of getData() need a null check before they
     * reach the lists, and each list is likewise null rather than empty when absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<Tab1Bean> minfo;
        private List<Tab1Bean> tinfo;
        private List<Tab1Bean> tab1;
        private List<Tab1Bean> tab2;
        private List<Tab1Bean> tab3;

        public List<Tab1Bean> getMinfo() {
            return minfo;
        }

        public List<Tab1Bean> getTinfo() {
            return tinfo;
        }

        public List<Tab1Bean> getTab1() {
            return tab1;
        }

        public List<Tab1Bean> getTab2() {
            return tab2;
        }

        public List<Tab1Bean> getTab3() {
            return tab3;
        }

        public static class Tab1Bean implements Serializable {
            private String m_type;
            private String id;
            private String cover;
            private String title;
            /**
             * uptime and atime are long while ctime is an int, so a value such as 3000000000 fits
             * the first two but would not fit ctime, whose maximum is 2147483647.
             */
            private long uptime;
            private String rate;
            private long atime;
            private int ctime;
            private int total;
            private String sid;
            private String eid;
            private String st;
            private String et;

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

            public int getTotal() {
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
        }
    }
}
