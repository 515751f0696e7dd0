/*
 * Holds the parsed configuration reply as plain public fields under one data object. Every nested
 * type implements Serializable, so the whole tree can be written to a stream or passed through a
 * Bundle as one value.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfigResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String initjs;
        public int brand_ad;
        public int cmdbtn;
        public int xcd_availble;
        public String playlist_reg;
        /**
         * banner_ad_secs, mbanner_secs, k5 and k8 are long while the other counts are int, so only
         * these four can hold values beyond the int range.
         */
        public long banner_ad_secs;
        public int mreward;
        public long mbanner_secs;
        public List<String> myd;
        public int ad_play_sec;
        public int line_sw_sec;
        public int play_lock_tlimit;
        public String c1;
        public String tel1;
        public long k5;
        public long k8;
        public List<AdDataBean.DataBean2> i2;
        public AdDataBean.DataBean3 l2;
        /**
         * A list of string lists; each inner list is a separate group of entries.
         */
        public List<List<String>> whale_regular;
        public int inter_screen_ad_secs;
        public boolean preload;
        public HeadLinkBean head_link;
    }

    public static class HeadLinkBean implements Serializable {
        public String link_3;
    }
}
