/*
 * Wraps one long length, wide enough for sizes beyond the int limit of about 2 GB.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ContentLengthBean implements Serializable {
    public long contentLength;
}
