package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieDetailResponse implements Serializable {

    public static class MovieTVSeriesDetailBean2 implements Serializable {
        public String rq;
        public String api_url;
        public String tt_123_params;
    }
}
