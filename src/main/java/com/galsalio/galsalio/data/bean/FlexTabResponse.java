/*
 * Read-only reply for a flex tab page: data carries the list of FilterResponse.DataBean.FlexBean
 * entries plus flag, type, guide_img and three ids (id, s_id, e_id), all reached through getters.
 * The nested DataBean.FlexBean declared here is empty and is a different class from the one
 * getFlex() returns, so the two cannot be used in each other's place.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FlexTabResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<FilterResponse.DataBean.FlexBean> flex;
        private String flag;
        private String type;
        private String guide_img;
        private String id;
        private String s_id;
        private String e_id;

        public List<FilterResponse.DataBean.FlexBean> getFlex() {
            return flex;
        }

        public String getFlag() {
            return flag;
        }

        public String getType() {
            return type;
        }

        public String getGuide_img() {
            return guide_img;
        }

        public String getId() {
            return id;
        }

        public String getS_id() {
            return s_id;
        }

        public String getE_id() {
            return e_id;
        }

        public static class FlexBean implements Serializable {
        }
    }
}
