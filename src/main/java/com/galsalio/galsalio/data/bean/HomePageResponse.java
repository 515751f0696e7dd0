/*
 * Models a response whose data object holds flag, type, image and id strings, a flex list typed by
 * FilterResponse's nested FlexBean, and a push list. All fields except push are private with
 * getters only, so they are filled only by deserialization or reflection.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String flag;
        private List<FilterResponse.DataBean.FlexBean> flex;
        private String type;
        private String guide_img;
        private String id;
        private String s_id;
        private String e_id;
        /**
         * push is the only public field, so other code can write it directly; it has no getter,
         * and it is null when absent.
         */
        public List<PushInfo.PUshBean> push;

        public String getFlag() {
            return flag;
        }

        public List<FilterResponse.DataBean.FlexBean> getFlex() {
            return flex;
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
