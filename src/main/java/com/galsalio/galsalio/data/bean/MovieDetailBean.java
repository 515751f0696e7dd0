package com.galsalio.galsalio.data.bean;

public class MovieDetailBean {
    public static class MovieTVSeriesMyflixerDetailEPSBean2 {
    }
    public static class SearchMovieDetailBean2 {
    }
}
