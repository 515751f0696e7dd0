/*
 * Nests SubBean inside the otherwise empty ConfBean and MovieConfig classes; SubBean's title and
 * sid are private with getters only, so they are set only by deserialization or reflection.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieConfig implements Serializable {

    public static class ConfBean implements Serializable {

        public static class SubBean implements Serializable {
            private String title;
            private String sid;

            public String getTitle() {
                return title;
            }

            public String getSid() {
                return sid;
            }
        }
    }
}
