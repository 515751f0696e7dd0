/*
 * The outer class has no fields; its nested DataBean holds one public word string.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class KeywordResponse implements Serializable {

    public static class DataBean implements Serializable {
        public String word;
    }
}
