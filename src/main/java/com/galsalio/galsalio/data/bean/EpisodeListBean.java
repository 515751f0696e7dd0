/*
 * Holds a counts object and a data_2 list of text items. Data exposes cnts and cur_cnts as
 * read-only ints that stay 0 until filled. DataBean2 is the reverse: it has setters for text,
 * color and type but no getters.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class EpisodeListBean implements Serializable {
    private Data data;
    private List<DataBean2> data_2;

    public Data getData() {
        return data;
    }

    public List<DataBean2> getData_2() {
        return data_2;
    }

    public static class Data implements Serializable {
        private int cnts;
        private int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }
    }

    public static class DataBean2 implements Serializable {
        private String text;
        private String color;
        private String type;

        public void setText(String text) {
            this.text = text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
