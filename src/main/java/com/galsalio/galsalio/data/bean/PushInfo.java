/*
 * Nests PUshBean, a plain public-field holder for a push item's name, type, id and cover strings.
 * The outer class is empty.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class PushInfo implements Serializable {

    public static class PUshBean implements Serializable {
        public String name;
        public String type;
        public String id;
        public String cover;
    }
}
