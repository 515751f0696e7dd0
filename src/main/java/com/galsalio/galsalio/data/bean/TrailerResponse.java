/*
 * Models a trailer reply. getData gives a DataBean whose trailer list holds TrailerBean entries,
 * each with a yid and a name.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrailerResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either level may be null when absent. Reaching a trailer means calling getData and then
     * getTrailer, checking each result.
     */
    public static class DataBean implements Serializable {
        private List<TrailerBean> trailer;

        public List<TrailerBean> getTrailer() {
            return trailer;
        }
    }

    public static class TrailerBean implements Serializable {
        /**
         * yid is kept as given. Nothing here builds a link from it or validates it.
         */
        private String yid;
        private String name;

        public String getYid() {
            return yid;
        }

        public String getName() {
            return name;
        }
    }
}
