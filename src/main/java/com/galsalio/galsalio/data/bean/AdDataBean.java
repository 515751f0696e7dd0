/*
 * Serves only as a namespace for its two nested types: DataBean2 carries one link string and
 * DataBean3 carries no fields.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class AdDataBean implements Serializable {

    public static class DataBean2 implements Serializable {
        public String link;
    }

    public static class DataBean3 implements Serializable {
    }
}
