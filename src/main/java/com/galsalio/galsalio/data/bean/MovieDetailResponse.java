/*
 * Its nested bean holds two strings and a String-to-String HashMap, all public and null until
 * assigned.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class MovieDetailResponse implements Serializable {

    public static class MovieTVSeriesDetailBean2 implements Serializable {
        public String rq;
        public String api_url;
        public HashMap<String,String> tt_123_params;
    }
}
