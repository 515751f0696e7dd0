/*
 * Status plus a list of FeedbackRecord, the same type that is stored in the feedback_record table.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackResponse implements Serializable {
    public List<FeedbackRecord> data;
    public int status;
}
