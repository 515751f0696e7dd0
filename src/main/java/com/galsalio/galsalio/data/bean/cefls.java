/*
 * Nests Params, a read-only pair of key1 and val1 strings with getters only. The outer class holds
 * nothing.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class cefls implements Serializable {

    public static class Params implements Serializable {
        private String key1;
        private String val1;

        public String getKey1() {
            return key1;
        }

        public String getVal1() {
            return val1;
        }
    }
}
