/*
 * Wraps a DataBean that holds one int status, which reads 0 when not filled in.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class ValidateResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public int status;
    }
}
