/*
 * Feedback detail reply: an int status, and under data one fb entry plus a reply list, both of
 * type ReplyDTO holding content, update_time and an int viewType.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetailResponse implements Serializable {
    public int status;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public ReplyDTO fb;
        public List<ReplyDTO> reply;

        public static class ReplyDTO implements Serializable {
            public int viewType;
            public String content;
            public String update_time;
        }
    }
}
