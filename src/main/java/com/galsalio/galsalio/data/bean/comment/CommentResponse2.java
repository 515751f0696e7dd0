/*
 * Wraps one ReplyBean in data, read through getData and null when absent.
 */
package com.galsalio.galsalio.data.bean.comment;

import java.io.Serializable;

public class CommentResponse2 implements Serializable {
    private ReplyBean data;

    public ReplyBean getData() {
        return data;
    }
}
