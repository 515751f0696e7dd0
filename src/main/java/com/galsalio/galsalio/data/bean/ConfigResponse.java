/*
 * Parsed app configuration reply in three parts: an int status, a data object of per-tab settings,
 * and a conf list of titled groups that each hold titled sub entries keyed by sid. Apart from
 * prize_video_time and search_union, the data fields are private with getters only, so nothing
 * here writes them after the object is built; the public fields of the Tab beans stay writable.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigResponse implements Serializable {
    private int status;
    private DataBean data;
    private List<ConfBean> conf;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    /**
     * One titled group with an id; sub can hold many SubBean entries under this single group.
     */
    public static class ConfBean implements Serializable {
        private String id;
        private String title;
        private List<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Same shape as ChannelResponse.ConfBean.SubBean, but a separate class, so a value of one
         * cannot be passed where the other is expected.
         */
        public static class SubBean implements Serializable {
            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class DataBean implements Serializable {
        public int prize_video_time;
        public int search_union;
        private Tab7Bean tab7;
        /**
         * tab5 reuses Tab7Bean, so tab5 and tab7 share the same single resolution field.
         */
        private Tab7Bean tab5;
        private Tab9Bean tab9;
        private Tab1Bean tab1;

        public Tab7Bean getTab7() {
            return tab7;
        }

        public Tab7Bean getTab5() {
            return tab5;
        }

        public Tab9Bean getTab9() {
            return tab9;
        }

        public Tab1Bean getTab1() {
            return tab1;
        }

        public static class Tab1Bean implements Serializable {
            private List<Tab1Item> data;
            private String msg;

            public List<Tab1Item> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * img2 is a list of strings, while every other field here is a single string.
             */
            public static class Tab1Item implements Serializable {
                private List<String> img2;
                private String api1;
                private String dp;
                private String resolution;
                private String sword;

                public List<String> getImg2() {
                    return img2;
                }

                public String getApi1() {
                    return api1;
                }

                public String getDp() {
                    return dp;
                }

                public String getResolution() {
                    return resolution;
                }

                public String getSword() {
                    return sword;
                }
            }
        }

        public static class Tab7Bean implements Serializable {
            public String resolution;
        }

        /**
         * Two order strings and three resolution strings; resolution_tmp and resolution_tmp_tt are
         * separate fields kept beside resolution.
         */
        public static class Tab9Bean implements Serializable {
            public String morder;
            public String torder;
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
        }
    }
}
