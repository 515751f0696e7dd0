/*
 * Holds a detail object of public descriptive strings in data and a list of ModuleBean sections in
 * data_3. Both are null until filled.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieHomeBean implements Serializable {
    public MovieDetailBean1 data;
    public List<ModuleBean> data_3;

    public static class MovieDetailBean1 implements Serializable {
        public String mflx_vid;
        public String cflink;
        public String title;
        public String rate;
        public String tags;
        public String country;
        public String description;
        public String quality;
        public String pub_date;
        public String board;
        public String board_id_1;
        public String board_id_2;
        public String id;
        public String logout;
    }

    /**
     * Both link and size are strings, so any numeric use of size needs parsing first;
     * MovieShareBean uses this type for its hd and sd entries.
     */
    public static class MovieDetailBean3 implements Serializable {
        public String link;
        public String size;
    }
}
