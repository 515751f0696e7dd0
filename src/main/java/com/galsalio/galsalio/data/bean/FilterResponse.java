/*
 * Only a namespace around DataBean.FlexBean, one flex tab entry holding a title, id, background
 * color, display type, api string and a list of cefls.Params. The select flag is the only field
 * with a setter, so it is the one piece of state that can change after the object is built;
 * everything else is read through getters.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class FlexBean implements Serializable {
            private String title;
            private boolean select;
            private String dp_type;
            private String api;
            private ArrayList<cefls.Params> params;
            private String bgcolor;
            private String id;

            public String getTitle() {
                return title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDp_type() {
                return dp_type;
            }

            public String getApi() {
                return api;
            }

            public ArrayList<cefls.Params> getParams() {
                return params;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public String getId() {
                return id;
            }
        }
    }
}
