/*
 * Event wrapping one MovieTVSeriesMyflixerDetailBean4 season bean from MovieDetailResponse4,
 * passed to receivers as given.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.MovieDetailResponse4;

public class SeasonBeanEvent {
    public MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 seasonBean;
    
    public SeasonBeanEvent(MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 seasonBean) {
        this.seasonBean = seasonBean;
    }
}
