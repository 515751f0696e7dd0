/*
 * Wraps YoutuebBaseUrlBean1, whose single public ymainpage string is null until filled in.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class YoutubeBaseUrlResponse implements Serializable {
    public YoutubeBaseUrlResponse.YoutuebBaseUrlBean1 data;

    public static class YoutuebBaseUrlBean1 implements Serializable {
        public String ymainpage;
    }
}
