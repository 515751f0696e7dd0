/*
 * Wraps a nested PriceData that holds one cntNew string, read through its getter. The outer class
 * has no fields of its own.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {

    public static class PriceData implements Serializable {
        private String cntNew;

        public String getCntNew() {
            return cntNew;
        }
    }
}
