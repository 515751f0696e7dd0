/*
 * Contains only an empty nested Serializable class, with no fields or methods at either level.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieDetailBean implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
    }
}
