/*
 * Pairs an int status with one reply, reusing the ReplyDTO type from FeedbackDetailResponse.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ReplyResponse implements Serializable {
    public int status;
    public FeedbackDetailResponse.DataDTO.ReplyDTO data;
}
