/*
 * Wraps one CommentBean in data, read through getData and null when absent.
 */
package com.galsalio.galsalio.data.bean.comment;

import com.galsalio.galsalio.data.bean.CommentBean;

import java.io.Serializable;

/** The answer to a new comment on a title: the comment as listed. */
public class CommentResponse implements Serializable {
    private CommentBean data;

    public CommentBean getData() {
        return data;
    }
}
