package com.galsalio.galsalio.data.bean;

public class SearchResultBean {
    public static class SearchMovieDetailBean2 {
    }
}
