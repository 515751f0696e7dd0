/*
 * Holds a nested list of results, reached as getGossip().getResults(), where each result carries
 * one key string; only the key has a setter, so the outer levels are filled only by reflection or
 * deserialization.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class GossipResponse implements Serializable {
    private GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public static class GossipBean implements Serializable {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean implements Serializable {
            private String key;

            public void setKey(String key) {
                this.key = key;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
