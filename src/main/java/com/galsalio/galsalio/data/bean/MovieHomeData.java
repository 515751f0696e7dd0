/*
 * Contains only an empty nested class; neither level implements Serializable.
 */
package com.galsalio.galsalio.data.bean;

public class MovieHomeData {
    public static class MovieHomeBean2 {
    }
}
