/*
 * Result of loading one season's episodes. It carries the response together with the season id and
 * name it belongs to, and a success flag set by the sender.
 */
package com.galsalio.galsalio.data.event;

import com.galsalio.galsalio.data.bean.MovieDetailResponse3;

public class EpisodeLoadEvent {
    public MovieDetailResponse3 response;
    public String seasonId;
    public String seasonName;
    public boolean success;
    
    public EpisodeLoadEvent(MovieDetailResponse3 response, String seasonId, String seasonName, boolean success) {
        this.response = response;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.success = success;
    }
}
