/*
 * Models a response of a status string plus a data object that holds paired text and link strings,
 * three GdNstllBean blocks and a few mixed values. Every field is private with a getter only, so
 * values come only from deserialization or reflection, and other code cannot change them
 * afterward.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class NoticeResponse2 implements Serializable {
    private DataBean data;
    /**
     * status is a String, so comparing it with an expected value needs equals, and it is null when
     * absent.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        /**
         * Texts and links come in pairs by name, for example appm_text with appm_link; nothing
         * here requires both to be present.
         */
        private String appm_link;
        private String appm_text;
        private String app_link;
        private String app_text;
        /**
         * The getters for ttlockText2 and mlockText1 are spelled getttlockText2 and getmlockText1,
         * lowercase after get, so callers must use those exact names.
         */
        private String ttlockText2;
        private String ttlocklink;
        private String tttext;
        private String ttlink;
        private String mlockText1;
        private String mlocklink;
        private String mtext;
        private String mlink;
        private String topic_text;
        private String topic_link;
        private String appm7_link;
        private String appm7_text;
        private String app7_link;
        private String app7_text;
        private String song_link;
        private String song_text;
        /**
         * gdNstll and gd_nstll are distinct fields of the same type, each filled from its own
         * source name; getGd_nstll returns gd_nstll.
         */
        private GdNstllBean gdNstll;
        private String cf;
        /**
         * load1 is an int and load2 a String, so a missing load1 reads as 0 but a missing load2 as
         * null.
         */
        private int load1;
        private String load2;
        private GdNstllBean gd_nstll;
        private GdNstllBean upgrade;
        private String c1;
        private String l1;
        private String c2;
        private String c3;
        private String l3;
        private String region_tag;

        public String getAppm_link() {
            return appm_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getApp_link() {
            return app_link;
        }

        public String getApp_text() {
            return app_text;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public String getTttext() {
            return tttext;
        }

        public String getTtlink() {
            return ttlink;
        }

        public String getmlockText1() {
            return mlockText1;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public String getMtext() {
            return mtext;
        }

        public String getMlink() {
            return mlink;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public String getCf() {
            return cf;
        }

        public int getLoad1() {
            return load1;
        }

        public String getLoad2() {
            return load2;
        }

        public GdNstllBean getGd_nstll() {
            return gd_nstll;
        }

        public GdNstllBean getUpgrade() {
            return upgrade;
        }

        public String getC1() {
            return c1;
        }

        public String getL1() {
            return l1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }

        public String getL3() {
            return l3;
        }

        public String getRegion_tag() {
            return region_tag;
        }

        /**
         * Shared by the gdNstll, gd_nstll and upgrade blocks; status is an int that defaults to 0
         * when absent, while the text fields stay null.
         */
        public static class GdNstllBean implements Serializable {
            private int status;
            private String text;
            private String title;
            private String update;
            private String cancel;
            private String link;

            public int getStatus() {
                return status;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate() {
                return update;
            }

            public String getCancel() {
                return cancel;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
